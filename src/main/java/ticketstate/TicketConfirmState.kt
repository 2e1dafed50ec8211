package ticketstate

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import ticket.form.model.QuantityButtonItem

/** What the confirm screen shows: the session, the chosen quantities and the reserved order. */
data class TicketConfirmState(val eventSession: EventSession?, val quantityItems: List<QuantityButtonItem>, val ticketOrder: EventTicketOrder?)
