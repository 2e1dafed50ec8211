/*
 * Manages the children of an event screen: it pushes the check-in/out screen onto a shared screen
 * stack and lays one message dialog over the whole root view. The dialog's router is kept in a
 * single field, so showing a new dialog first detaches the one already shown. On attach it
 * registers its three view providers. On detach it pops the stack back to the position recorded
 * when the router was built and removes any dialog.
 */
package event

import checkinout.CheckInOutViewProvider
import customerlist.TicketFlowViewProvider
import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.event.EventView
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor.Mode
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState

/**
 * Adds and removes children of [EventBuilder].
 */
class EventRouter(
    view: EventView,
    interactor: EventInteractor,
    component: EventBuilder.Component,
    private val rootView: RootView,
    @JvmField val screenStack: ScreenStack,
    private val checkInOutViewProvider: CheckInOutViewProvider,
    @JvmField val customerListScreen: TicketFlowViewProvider,
    @JvmField val ticketFormScreen: EventViewProvider,
    private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouterExtended<EventView, EventInteractor, EventBuilder.Component>(view, interactor, component) {

    /**
     * The dialog router that is currently attached, or null when none is. showMessageDialog and
     * detachMessageDialog keep it in step with the root view's children.
     */
    private var childRouter: MessageDialogRouter? = null

    /** Screen stack position to return to when this router detaches. */
    private val backStackIndex = screenStack.indexOfLastItem()

    /** Attaches check in out screen.  */
    fun showEventSession(eventSession: EventSession?, mode: Mode) {
        // Session and mode are set on the provider before it is pushed, so it holds them once it
        // is on the stack.
        checkInOutViewProvider.eventSession = eventSession
        checkInOutViewProvider.mode = mode
        screenStack.pushScreen(checkInOutViewProvider)
    }

    /** Attaches a message dialog filling the root view, replacing any shown one.  */
    fun showMessageDialog(messageDialogState: MessageDialogState) {
        // Detaching first keeps at most one dialog attached and at most one dialog view in the
        // root view.
        detachMessageDialog()
        val child = messageDialogBuilder.build(rootView, messageDialogState)
        childRouter = child
        attachChild(child)
        // Pinning all four edges to the root view makes the dialog cover the entire root.
        rootView.addViewAndConstraints(child.view) {
            leftToLeftOf(child.view, rootView)
            topToTopOf(child.view, rootView)
            rightToRightOf(child.view, rootView)
            bottomToBottomOf(child.view, rootView)
        }
    }

    /** Detaches the message dialog from the view hierarchy, if one is shown.  */
    fun detachMessageDialog() {
        if (null != childRouter) {
            // The child router is detached before its view is removed. Clearing the field
            // afterwards makes a second call do nothing.
            detachChild(childRouter!!)
            rootView.removeView(childRouter!!.view)
            childRouter = null
        }
    }

    override fun willAttach() {
        super.willAttach()
        viewProviderWillAttach(checkInOutViewProvider, customerListScreen, ticketFormScreen)
    }

    override fun willDetach() {
        super.willDetach()
        // Pops the shared stack back to the index captured at construction, which drops the
        // screens stacked above it.
        screenStack.popBackTo(backStackIndex, false)
        detachMessageDialog()
    }
}
