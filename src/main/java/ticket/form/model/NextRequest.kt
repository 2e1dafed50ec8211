package ticket.form.model

/** What Next sends: the typed member ID and the quantity rows. */
class NextRequest(val memberId: String, val items: ArrayList<QuantityButtonItem>)
