/*
 * Builds the ZalraBex RIB by inflating the rib_ticket_preview layout as a ZalraBexView. It then
 * creates an interactor and a ZalraBexComponentImpl from the parent, session, items and order, and
 * returns a ZalraBexRouter. The router also receives the parent's root view and screen stack, plus
 * builders for a message dialog and for ticket confirmation. Both builders are built on this same
 * component, which works because Component extends their parent interfaces.
 */
package zalrabex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView
import com.fenletor.nanfung.ribs.root.RootView
import io.reactivex.Observable
import messagedialog.MessageDialogBuilder
import reserve.ticketconfirm.TicketConfirmBuilder
import com.apollographql.apollo3.ApolloClient
import com.fenletor.nanfung.model.EventTicketOrder
import customerlist.TicketFlowViewProvider
import ticket.form.model.QuantityButtonItem

class ZalraBexBuilder(parent: ZalraBexBuilder.ParentComponent) :
    ViewBuilder<ZalraBexView, ZalraBexRouter, ZalraBexBuilder.ParentComponent>(
        parent
    ) {

    /**
     * Everything the parent must provide: the context, root view and screen stack, the Apollo client,
     * the session stream, and the unauthorized and refresh relays.
     */
    interface ParentComponent {
        fun getContext(): Context
        fun getRootView(): RootView
        fun getScreenStack(): ScreenStack

        fun getApolloClient(): ApolloClient
        fun observeEventSessions(): Observable<EventSession>
        fun getUnauthorizedRelay(): Relay<Boolean>
        fun getRefreshRelay(): Relay<Boolean>
    }

    /**
     * Inflated with attachToRoot false, so the view is returned detached and is attached later.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): ZalraBexView =
        inflater
            .inflate(R.layout.rib_ticket_preview, parentViewGroup, false) as ZalraBexView

    fun build(
        parentView: ViewGroup,
        session: EventSession,
        items: ArrayList<QuantityButtonItem>,
        order: EventTicketOrder
    ): ZalraBexRouter {
        // Order matters here: the view and interactor must exist before the component, and the
        // component before the router and child builders that take it.
        val view = createView(parentView)
        val interactor = ZalraBexInteractor()
        val component = ZalraBexComponentImpl(dependency, interactor, view, session, items, order)
        // The root view and screen stack come straight from the parent dependency, not from the
        // new component.
        return ZalraBexRouter(
            view, interactor, component, dependency.getRootView(), dependency.getScreenStack(),
            MessageDialogBuilder(component), TicketFlowViewProvider(TicketConfirmBuilder(component))
        )
    }

    /**
     * Extends the child builders' parent interfaces, so this component can be handed to
     * MessageDialogBuilder and TicketConfirmBuilder.
     */
    interface Component:
        MessageDialogBuilder.Dependency,
        TicketConfirmBuilder.TicketConfirmParent,
        InteractorBaseComponent<ZalraBexInteractor>
}
