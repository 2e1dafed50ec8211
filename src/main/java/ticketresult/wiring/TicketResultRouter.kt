package ticketresult.wiring

import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result.TicketResultView
import com.uber.rib.core.ViewRouter

/** The router of the ticket result screen. */
class TicketResultRouter(
    view: TicketResultView,
    interactor: TicketResultInteractor,
    component: TicketResultComponent.Component
) : ViewRouter<TicketResultView, TicketResultInteractor>(view, interactor, component)
