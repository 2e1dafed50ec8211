/*
 * Manages the ticket form's overlays and navigation. The scanner and the message dialog are built
 * as child RIBs whose views fill the root view, and the quote preview is pushed on the shared
 * screen stack. Each overlay is tracked in a nullable field, so that it is removed only once, and
 * a new dialog first removes the old one. Detaching the form removes both overlays, and attaching
 * it passes the preview provider to viewProviderWillAttach.
 */
package ticket.form

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView
import com.fenletor.nanfung.ribs.root.RootView
import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import customerlist.TicketFlowViewProvider
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState
import scanner.ScannerBuilder
import scanner.ScannerRouter
import ticket.form.model.QuantityButtonItem

/**
 * The router of the ticket form: the scanner overlay and the message dialog cover the root view,
 * the preview is pushed on the screen stack.
 */
class TicketFormRouter(
    view: TicketFormView,
    interactor: TicketFormInteractor,
    component: TicketFormBuilder.Component,
    private val rootView: RootView,
    val screenStack: ScreenStack,
    private val messageDialogBuilder: MessageDialogBuilder,
    private val scannerBuilder: ScannerBuilder,
    private val previewProvider: TicketFlowViewProvider
) : ViewRouterExtended<TicketFormView, TicketFormInteractor, TicketFormBuilder.Component>(view, interactor, component) {

    /**
     * Null while no scanner is shown; detachScanner sets it back to null.
     */
    private var scannerRouter: ScannerRouter? = null
    private var dialogRouter: MessageDialogRouter? = null

    fun attachScanner() {
        // The builder inflates with rootView as the parent but does not add the view; that happens
        // below.
        val router = scannerBuilder.build(rootView)
        scannerRouter = router
        attachChild(router)
        // All four edges of the overlay are pinned to the root view's edges, so the overlay covers
        // the whole root.
        rootView.addViewAndConstraints(router.view) {
            leftToLeftOf(router.view, rootView)
            topToTopOf(router.view, rootView)
            rightToRightOf(router.view, rootView)
            bottomToBottomOf(router.view, rootView)
        }
    }

    /** Removes the scanner overlay, if any. */
    fun detachScanner() {
        scannerRouter?.let {
            detachChild(it)
            // The child is detached before its view leaves the root, and the field is cleared so a
            // second call does nothing.
            rootView.removeView(it.view)
            scannerRouter = null
        }
    }

    fun attachMessageDialog(state: MessageDialogState) {
        // Any open dialog is removed first, so at most one dialog router is attached at a time.
        // This is also what lets a button's action open a follow-up dialog after its own dialog
        // has been dismissed.
        dismiss()
        val router = messageDialogBuilder.build(rootView, state)
        dialogRouter = router
        attachChild(router)
        rootView.addViewAndConstraints(router.view) {
            leftToLeftOf(router.view, rootView)
            topToTopOf(router.view, rootView)
            rightToRightOf(router.view, rootView)
            bottomToBottomOf(router.view, rootView)
        }
    }

    /** Removes the message dialog, if any. */
    fun dismiss() {
        dialogRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            dialogRouter = null
        }
    }

    /** Pushes the preview of the quoted [order]. */
    fun onTicketOrderCreated(session: EventSession, items: ArrayList<QuantityButtonItem>, order: EventTicketOrder) {
        // The provider's fields are set before the push, so the pushed provider carries this
        // session, these rows and this order.
        previewProvider.eventSession = session
        previewProvider.priceTagQtyList = items
        previewProvider.eventTicketOrder = order
        screenStack.pushScreen(previewProvider)
    }

    override fun willAttach() {
        super.willAttach()
        viewProviderWillAttach(previewProvider)
    }

    override fun willDetach() {
        super.willDetach()
        // The overlays are children of this router, so they are removed with it instead of being
        // left over the root view.
        detachScanner()
        dismiss()
    }
}
