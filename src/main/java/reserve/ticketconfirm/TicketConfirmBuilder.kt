/*
 * Builds the ticket-confirmation screen. It inflates its view from a layout, then creates the
 * component from the parent's dependencies together with the session, chosen quantities and order
 * for this visit. build() returns the router that the component provides.
 */
package reserve.ticketconfirm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView
import com.fenletor.nanfung.ribs.root.RootView
import io.reactivex.Observable
import messagedialog.MessageDialogBuilder
import ticketresult.wiring.TicketResultComponent
import com.fenletor.nanfung.model.EventTicketOrder
import ticket.form.model.QuantityButtonItem

class TicketConfirmBuilder(dependency: TicketConfirmParent): ViewBuilder<TicketConfirmView, TicketConfirmRouter, TicketConfirmBuilder.TicketConfirmParent>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TicketConfirmView {
        // Inflated with attachToRoot false so the parent decides where to add the view. The cast
        // requires the layout's root element to be a TicketConfirmView.
        return inflater.inflate(R.layout.rib_ticket_confirm, parentViewGroup, false) as TicketConfirmView
    }

    /**
     * Every call creates a fresh interactor and view, so each confirmation visit has its own state
     * and coroutine scope.
     */
    fun build(
        parentView: ViewGroup,
        session: EventSession,
        items: ArrayList<QuantityButtonItem>,
        order: EventTicketOrder
    ): TicketConfirmRouter =
        TicketConfirmComponentImpl.create(dependency, TicketConfirmInteractor(), createView(parentView), session, items, order)
            .routerProvider.get()


    /**
     * Everything the enclosing screen must supply for this screen and its children.
     */
    interface TicketConfirmParent {
        fun provideContext(): Context
        fun provideRootView(): RootView
        fun provideScreenStack(): ScreenStack
        fun provideRefreshRelay(): Relay<Boolean>
        fun provideUnauthorizedSubject(): Relay<Boolean>
        fun provideApolloClient(): ApolloClient
        fun provideEventSessionStream(): Observable<EventSession>
    }

    /**
     * Also satisfies the dependencies of the message dialog and ticket result builders, so the
     * router can build both children from this component.
     */
    interface TicketConfirmComponent: InteractorBaseComponent<TicketConfirmInteractor>,
        MessageDialogBuilder.Dependency,
        TicketResultComponent.ComponentParent
}
