package app.ticketresult.model

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder

/** A paid order and its session, as the result screen shows them. */
data class TicketResult(val session: EventSession, val order: EventTicketOrder)
