package ticketstate

/** What Paid sends: [paymentId] is the typed reference number, [remark] the chosen method's value. */
class PaymentRequest(@JvmField val paymentId: String, @JvmField val remark: String)
