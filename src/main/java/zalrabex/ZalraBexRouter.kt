/*
 * Routes this preview screen: it shows one message dialog at a time as a child router whose view
 * fills rootView, and exposes the screen stack and view provider to the interactor. On
 * construction it records the index of the last stack item. On detach it closes any dialog and
 * pops the stack back to that index, so screens pushed later are removed.
 */
package zalrabex

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView
import com.fenletor.nanfung.ribs.root.RootView
import customerlist.TicketFlowViewProvider
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState

class ZalraBexRouter(
    view: ZalraBexView,
    interactor: ZalraBexInteractor,
    component: ZalraBexBuilder.Component,
    val rootView: RootView,
    val screenStack: ScreenStack,
    private val messageDialogBuilder: MessageDialogBuilder,
    val viewProvider: TicketFlowViewProvider
) : ViewRouterExtended<ZalraBexView, ZalraBexInteractor, ZalraBexBuilder.Component>(view, interactor, component) {

    /**
     * Captured at construction, before this flow pushes anything, so willDetach can pop later
     * screens such as the one pushed after a reserved order.
     */
    private val initialStackIndex = screenStack.indexOfLastItem()

    /**
     * Holds the only dialog on screen, or null when no dialog is shown.
     */
    private var presentedDialog: MessageDialogRouter? = null

    fun showAlert(messageDialogState: MessageDialogState) {
        // Closes any dialog still on screen first, so a second alert replaces the first one
        // instead of stacking over it.
        dismissAlert()
        val messageDialogRouter = messageDialogBuilder.build(rootView, messageDialogState)
        presentedDialog = messageDialogRouter
        attachChild(messageDialogRouter)
        // Constraining all four edges to rootView makes the dialog cover the whole root view.
        rootView.addViewAndConstraints(messageDialogRouter.view) {
            leftToLeftOf(messageDialogRouter.view, rootView)
            topToTopOf(messageDialogRouter.view, rootView)
            rightToRightOf(messageDialogRouter.view, rootView)
            bottomToBottomOf(messageDialogRouter.view, rootView)
        }
    }

    fun dismissAlert() {
        // Does nothing when no dialog is shown; clearing the field makes repeated calls harmless.
        presentedDialog?.let {
            detachChild(it)
            rootView.removeView(it.view)
            presentedDialog = null
        }
    }

    override fun willAttach() {
        super.willAttach()
        viewProviderWillAttach(viewProvider)
    }

    override fun willDetach() {
        super.willDetach()
        // The dialog is closed before the stack is popped, so no child dialog stays attached to a
        // router that is leaving.
        dismissAlert()
        screenStack.popBackTo(initialStackIndex, false)
    }
}
