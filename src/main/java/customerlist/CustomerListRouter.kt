package customerlist

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.customer_list.CustomerListView
import com.fenletor.nanfung.ribs.root.RootView
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmBuilder
import session.CheckInOutConfirmRouter
import k7.CheckInOutResultBuilder
import k7.CheckInOutResultRouter

/**
 * Hosts the check-in/out confirm, check-in/out result and message dialog child routers over the
 * root view, at most one of each at a time.
 */
class CustomerListRouter(
    view: CustomerListView,
    interactor: CustomerListInteractor,
    component: CustomerListBuilder.CustomerListComponent,
    val rootView: RootView,
    private val screenStack: ScreenStack,
    private val checkInOutConfirmBuilder: CheckInOutConfirmBuilder,
    private val checkInOutResultBuilder: CheckInOutResultBuilder,
    private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouter<CustomerListView, CustomerListInteractor>(view, interactor, component) {

    var checkInOutConfirmRouter: CheckInOutConfirmRouter? = null
    var checkInOutResultRouter: CheckInOutResultRouter? = null
    var messageDialogRouter: MessageDialogRouter? = null

    // Screen stack position to return to when this router detaches
    private val stackIndex: Int = screenStack.indexOfLastItem()

    /**
     * Any existing result child is detached first so two result views never stack on the root
     * view.
     */
    fun attachCheckInOutResult(session: EventSession, ticket: EventTicket) {
        detachCheckInOutResult()
        val checkInOutResultRouter = checkInOutResultBuilder.build(rootView, session, ticket)
        this.checkInOutResultRouter = checkInOutResultRouter

        // Attach as a child to this Router
        attachChild(checkInOutResultRouter)
        // The child view is pinned to all four edges of the root view, so it covers the whole
        // screen.
        rootView.addViewAndConstraints(checkInOutResultRouter.view) {
            leftToLeftOf(checkInOutResultRouter.view, rootView)
            topToTopOf(checkInOutResultRouter.view, rootView)
            rightToRightOf(checkInOutResultRouter.view, rootView)
            bottomToBottomOf(checkInOutResultRouter.view, rootView)
        }
    }

    /**
     * Same replace-then-attach order as the check-in/out result, for the message dialog child.
     */
    fun attachMessageDialog(state: MessageDialogState) {
        detachMessageDialog()
        val messageDialogRouter = messageDialogBuilder.build(rootView, state)
        this.messageDialogRouter = messageDialogRouter

        // Attach as a child to this Router
        attachChild(messageDialogRouter)
        rootView.addViewAndConstraints(messageDialogRouter.view) {
            leftToLeftOf(messageDialogRouter.view, rootView)
            topToTopOf(messageDialogRouter.view, rootView)
            rightToRightOf(messageDialogRouter.view, rootView)
            bottomToBottomOf(messageDialogRouter.view, rootView)
        }
    }

    /**
     * Shows the confirm screen for the ticket over the root view, replacing any shown one.
     */
    fun attachCheckInOutConfirm(session: EventSession, ticket: EventTicket) {
        detachCheckInOutConfirm()
        val checkInOutConfirmRouter = checkInOutConfirmBuilder.build(rootView, session, ticket)
        this.checkInOutConfirmRouter = checkInOutConfirmRouter
        attachChild(checkInOutConfirmRouter)
        rootView.addViewAndConstraints(checkInOutConfirmRouter.view, null, CheckInOutConfirmConstraintsLambda(checkInOutConfirmRouter, this))
    }

    /**
     * Safe to call repeatedly: with no confirm child attached this does nothing.
     */
    fun detachCheckInOutConfirm() {
        checkInOutConfirmRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            checkInOutConfirmRouter = null
        }
    }

    fun detachCheckInOutResult() {
        checkInOutResultRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            checkInOutResultRouter = null
        }
    }

    fun detachMessageDialog() {
        messageDialogRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            messageDialogRouter = null
        }
    }

    /**
     * Children are torn down before the stack pops back to the index captured at construction, so
     * screens pushed after this router existed are removed.
     */
    override fun willDetach() {
        super.willDetach()
        detachCheckInOutConfirm()
        detachCheckInOutResult()
        detachMessageDialog()
        screenStack.popBackTo(stackIndex, false)
    }
}
