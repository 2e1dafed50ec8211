package ticket.form

/** Module slot of [TicketFormComponentImpl]; it holds nothing, builders pass null. */
class TicketFormModule
