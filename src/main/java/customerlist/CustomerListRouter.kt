package customerlist

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.customer_list.CustomerListView
import com.fenletor.nanfung.ribs.root.RootView
import messagedialog.MessageDialogBuilder as OrderBuilder
import messagedialog.MessageDialogRouter as OrderRouter
import messagedialog.MessageDialogState as OrderDialogState
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmBuilder as SessionBuilder
import session.SessionRouter
import k7.CheckInOutResultBuilder as TicketBuilder
import k7.CheckInOutResultRouter as TicketRouter

/**
 * Hosts session, ticket and order child routers over the root view, at most one of each at a time.
 */
class CustomerListRouter(
    view: CustomerListView,
    interactor: CustomerListInteractor,
    component: CustomerListBuilder.CustomerListComponent,
    val rootView: RootView,
    private val screenStack: ScreenStack,
    private val sessionBuilder: SessionBuilder,
    private val ticketBuilder: TicketBuilder,
    private val orderBuilder: OrderBuilder
) : ViewRouter<CustomerListView, CustomerListInteractor>(view, interactor, component) {

    var sessionRouter: SessionRouter? = null
    var ticketRouter: TicketRouter? = null
    var orderRouter: OrderRouter? = null

    // Screen stack position to return to when this router detaches
    private val stackIndex: Int = screenStack.indexOfLastItem()

    /**
     * Any existing ticket child is detached first so two ticket views never stack on the root
     * view.
     */
    fun attachTicketOrder(session: EventSession, ticket: EventTicket) {
        detachTicket()
        val ticketRouter = ticketBuilder.build(rootView, session, ticket)
        this.ticketRouter = ticketRouter

        // Attach as a child to this Router
        attachChild(ticketRouter)
        // The child view is pinned to all four edges of the root view, so it covers the whole
        // screen.
        rootView.addViewAndConstraints(ticketRouter.view) {
            leftToLeftOf(ticketRouter.view, rootView)
            topToTopOf(ticketRouter.view, rootView)
            rightToRightOf(ticketRouter.view, rootView)
            bottomToBottomOf(ticketRouter.view, rootView)
        }
    }

    /**
     * Same replace-then-attach order as the ticket flow, for the order child.
     */
    fun attachMessageDialog(order: OrderDialogState) {
        detachOrder()
        val orderRouter = orderBuilder.build(rootView, order)
        this.orderRouter = orderRouter

        // Attach as a child to this Router
        attachChild(orderRouter)
        rootView.addViewAndConstraints(orderRouter.view) {
            leftToLeftOf(orderRouter.view, rootView)
            topToTopOf(orderRouter.view, rootView)
            rightToRightOf(orderRouter.view, rootView)
            bottomToBottomOf(orderRouter.view, rootView)
        }
    }

    /**
     * Shows the confirm screen for the ticket over the root view, replacing any shown one.
     */
    fun attachCheckInOutConfirm(session: EventSession, ticket: EventTicket) {
        detachSession()
        val sessionRouter = sessionBuilder.build(rootView, session, ticket)
        this.sessionRouter = sessionRouter
        attachChild(sessionRouter)
        rootView.addViewAndConstraints(sessionRouter.view, null, SessionConstraintsLambda(sessionRouter, this))
    }

    /**
     * Safe to call repeatedly: with no session child attached this does nothing.
     */
    fun detachSession() {
        sessionRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            sessionRouter = null
        }
    }

    fun detachTicket() {
        ticketRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            ticketRouter = null
        }
    }

    fun detachOrder() {
        orderRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            orderRouter = null
        }
    }

    /**
     * Children are torn down before the stack pops back to the index captured at construction, so
     * screens pushed after this router existed are removed.
     */
    override fun willDetach() {
        super.willDetach()
        detachSession()
        detachTicket()
        detachOrder()
        screenStack.popBackTo(stackIndex, false)
    }
}
