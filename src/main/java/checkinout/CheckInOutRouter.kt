/*
 * Drives the screens of the check-in/out flow on top of the root view. A result screen and a
 * message dialog are built as child routers, attached, and pinned edge to edge over rootView as
 * overlays. Each kind of overlay is held in its own nullable field, so the matching dismiss method
 * can detach it and remove its view later. The ticket list is pushed onto the shared screen stack
 * instead of being added as an overlay. On detach, both overlays are torn down and the stack is
 * popped back to the index captured when the router was built.
 */
package checkinout

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutBuilder
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutView
import com.fenletor.nanfung.ribs.root.RootView
import customerlist.TicketFlowViewProvider
import messagedialog.MessageDialogState
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogBuilder
import com.google.common.base.Optional
import k7.CheckInOutResultRouter
import k7.CheckInOutResultBuilder

class CheckInOutRouter(
    view: CheckInOutView,
    interactor: CheckInOutInteractor,
    component: CheckInOutBuilder.Component,
    private val rootView: RootView,
    private val screenStack: ScreenStack,
    private val resultScreenBuilder: CheckInOutResultBuilder,
    private val messageScreenBuilder: MessageDialogBuilder,
    private val ticketListProvider: TicketFlowViewProvider
) : ViewRouterExtended<CheckInOutView, CheckInOutInteractor, CheckInOutBuilder.Component>(
    view, interactor, component
) {

    /**
     * The result overlay that is attached now, or null when none is; dismissTicketScreen reads it
     * to detach the child and remove its view.
     */
    private var resultScreen: CheckInOutResultRouter? = null
    private var messageScreen: MessageDialogRouter? = null
    /**
     * Read once, at construction, from the stack's last item; willDetach pops back to this index
     * so screens pushed later by this flow are removed.
     */
    private val screenIndex = screenStack.indexOfLastItem()

    fun showTicket(session: EventSession, ticket: EventTicket) {
        // Clearing any earlier result first keeps at most one attached; without it, the old child
        // would stay attached and its view would stay in rootView.
        dismissTicketScreen()

        resultScreenBuilder.build(rootView, session, ticket).also {
            resultScreen = it
            attachChild(it)
            // Pinning all four edges to rootView makes the overlay cover the whole root view.
            rootView.addViewAndConstraints(it.view) {
                leftToLeftOf(it.view, rootView)
                topToTopOf(it.view, rootView)
                rightToRightOf(it.view, rootView)
                bottomToBottomOf(it.view, rootView)
            }
        }
    }

    /**
     * The inputs are handed to the shared provider before the push; null list or mode become
     * absent Optionals through fromNullable.
     */
    fun showTicketList(eventSession: EventSession?, list: List<EventTicket>?, mode: CheckInOutInteractor.Mode?) {
        ticketListProvider.eventSession = eventSession
        ticketListProvider.priceTagQtyList = Optional.fromNullable(list)
        ticketListProvider.eventTicketOrder = Optional.fromNullable(mode)
        screenStack.pushScreen(ticketListProvider)
    }

    fun showMessage(state: MessageDialogState?) {
        // Same rule as showTicket: a new message replaces any dialog already shown.
        dismissMessageScreen()

        messageScreenBuilder.build(rootView, state).also {
            messageScreen = it
            attachChild(it)
            rootView.addViewAndConstraints(it.view) {
                leftToLeftOf(it.view, rootView)
                topToTopOf(it.view, rootView)
                rightToRightOf(it.view, rootView)
                bottomToBottomOf(it.view, rootView)
            }
        }
    }

    fun dismissTicketScreen() {
        resultScreen?.let {
            detachChild(it)
            rootView.removeView(it.view)
            resultScreen = null
        }
    }

    fun dismissMessageScreen() {
        messageScreen?.let {
            detachChild(it)
            rootView.removeView(it.view)
            messageScreen = null
        }
    }

    override fun willAttach() {
        super.willAttach()
        viewProviderWillAttach(ticketListProvider)
    }

    override fun willDetach() {
        super.willDetach()
        // Overlays are removed before the stack is popped, so no child router is left attached
        // after this one goes.
        dismissTicketScreen()
        dismissMessageScreen()
        screenStack.popBackTo(screenIndex, false)
    }
}
