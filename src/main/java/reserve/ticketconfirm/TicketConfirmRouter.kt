/*
 * Routes the confirmation screen to two optional overlay children, a message dialog and the ticket
 * result screen. Both are added to the shared root view and constrained to all four of its edges.
 * Each show method detaches any existing child of that kind first, so at most one of each is
 * attached. The detach methods do nothing when no child is held. willDetach removes both overlays,
 * and popToRoot delegates to the screen stack.
 */
package reserve.ticketconfirm

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView
import com.fenletor.nanfung.ribs.root.RootView
import messagedialog.MessageDialogState
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import ticketresult.TicketResultBuilder
import ticketresult.wiring.TicketResultRouter

class TicketConfirmRouter(
    view: TicketConfirmView,
    interactor: TicketConfirmInteractor,
    component: TicketConfirmBuilder.TicketConfirmComponent,
    private val rootView: RootView,
    private val screenStack: ScreenStack,
    private val dialogBuilder: MessageDialogBuilder,
    private val resultBuilder: TicketResultBuilder
) : ViewRouter<TicketConfirmView, TicketConfirmInteractor>(
    view,
    interactor,
    component
) {


    /**
     * Null whenever no dialog is attached; showDialog and detachDialog keep this field in step
     * with the child list.
     */
    private var dialogRouter: MessageDialogRouter? = null
    private var resultRouter: TicketResultRouter? = null


    init {
        screenStack.indexOfLastItem()
    }

    fun showDialog(state: MessageDialogState) {
        // Detaching first makes a second error replace the visible dialog instead of stacking
        // another on top.
        detachDialog()
        dialogRouter = dialogBuilder.build(
            rootView,
            state
        )
        attachChild(dialogRouter!!)
        // Pinning all four edges to rootView makes the overlay cover the whole root view.
        rootView.addViewAndConstraints(dialogRouter!!.view) {
            dialogRouter!!.view.leftToLeftOf(rootView)
            dialogRouter!!.view.topToTopOf(rootView)
            dialogRouter!!.view.rightToRightOf(rootView)
            dialogRouter!!.view.bottomToBottomOf(rootView)
        }
    }

    fun showResult(eventSession: EventSession, eventTicketOrder: EventTicketOrder) {
        // Same replace-before-show rule as showDialog, for the result screen.
        detachResult()

        resultRouter = resultBuilder.build(
            rootView,
            eventSession,
            eventTicketOrder
        )
        attachChild(resultRouter!!)
        rootView.addViewAndConstraints(resultRouter!!.view) {
            resultRouter!!.view.leftToLeftOf(rootView)
            resultRouter!!.view.topToTopOf(rootView)
            resultRouter!!.view.rightToRightOf(rootView)
            resultRouter!!.view.bottomToBottomOf(rootView)
        }
    }

    fun detachDialog() {
        // Clearing the field makes repeated calls harmless: the second call finds null and does
        // nothing.
        dialogRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            dialogRouter = null
        }
    }

    fun detachResult() {
        resultRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            resultRouter = null
        }
    }

    fun popToRoot() {
        // Index 0 is the first item of the screen stack.
        screenStack.popBackTo(0, false)
    }

    /**
     * The overlays were added to rootView, not to this router's view, so they are removed here
     * explicitly. The result screen is detached before the dialog.
     */
    override fun willDetach() {
        super.willDetach()

        // Detach Result
        detachResult()

        // Detach Dialog
        detachDialog()

    }
}
