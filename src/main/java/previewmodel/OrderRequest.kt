package previewmodel

/** What Reserve sends: the amount to be paid and the remark. */
class OrderRequest(@JvmField val amount: Double, @JvmField val note: String?)
