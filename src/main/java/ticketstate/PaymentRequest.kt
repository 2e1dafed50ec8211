package ticketstate

/** What Paid sends: [referenceNumber] is the typed reference number, [paymentMethod] the chosen method's value. */
class PaymentRequest(@JvmField val referenceNumber: String, @JvmField val paymentMethod: String)
