/*
 * Builds the ticket result screen for one session and its paid order. Each build inflates the view
 * and creates a fresh interactor, then lets a component made from the parent dependency produce
 * the router.
 */
package ticketresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result.TicketResultView
import com.uber.rib.core.ViewBuilder
import ticketresult.wiring.TicketResultComponent
import ticketresult.wiring.TicketResultComponentImpl
import ticketresult.wiring.TicketResultInteractor
import ticketresult.wiring.TicketResultRouter

/** Builds the result screen of a paid ticket order. */
class TicketResultBuilder(dependency: TicketResultComponent.ComponentParent) :
    ViewBuilder<TicketResultView, TicketResultRouter, TicketResultComponent.ComponentParent>(dependency) {

    /**
     * Each call makes a new component, so the router taken from its routerProvider is tied to this
     * session and order.
     */
    fun build(parentViewGroup: ViewGroup, session: EventSession, order: EventTicketOrder): TicketResultRouter =
        TicketResultComponentImpl(dependency, TicketResultInteractor(), createView(parentViewGroup), session, order)
            .routerProvider.get()

    /**
     * The attachToRoot argument is false, so the caller adds the view itself.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TicketResultView =
        inflater.inflate(R.layout.rib_ticket_result, parentViewGroup, false) as TicketResultView
}
