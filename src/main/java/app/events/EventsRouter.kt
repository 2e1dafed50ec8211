package app.events

import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.nanfung.ribs.events.EventsView
import com.fenletor.nanfung.ribs.root.RootView
import event.EventViewProvider
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState

/**
 * Adds and removes children of [EventsBuilder]: the event screen of a tapped session (pushed on
 * the screen stack through [eventViewProvider]) and the message dialog.
 */
class EventsRouter(
    view: EventsView,
    interactor: EventsInteractor,
    component: EventsBuilder.Component,
    private val rootView: RootView,
    @JvmField val screenStack: ScreenStack,
    @JvmField val eventViewProvider: EventViewProvider,
    private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouterExtended<EventsView, EventsInteractor, EventsBuilder.Component>(view, interactor, component) {

    /**
     * Null while no dialog is shown. detachMessageDialog clears it, so each dialog is detached at
     * most once.
     */
    private var messageDialogRouter: MessageDialogRouter? = null

    /** Screen stack position to return to when this router detaches. */
    private val backStackIndex = screenStack.indexOfLastItem()

    /** Attaches a message dialog filling the root view, replacing any shown one. */
    fun attachMessageDialog(messageDialogState: MessageDialogState) {
        // Detaching first keeps at most one dialog attached and in the root view.
        detachMessageDialog()
        val child = messageDialogBuilder.build(rootView, messageDialogState)
        messageDialogRouter = child
        attachChild(child)
        // The dialog is pinned to all four edges of rootView, so it covers the whole screen and
        // not only the events view.
        rootView.addViewAndConstraints(child.view) {
            leftToLeftOf(child.view, rootView)
            topToTopOf(child.view, rootView)
            rightToRightOf(child.view, rootView)
            bottomToBottomOf(child.view, rootView)
        }
    }

    /** Detaches the message dialog, if one is shown. */
    fun detachMessageDialog() {
        messageDialogRouter?.let {
            detachChild(it)
            rootView.removeView(it.view)
            messageDialogRouter = null
        }
    }

    override fun willAttach() {
        super.willAttach()
        viewProviderWillAttach(eventViewProvider)
    }

    override fun willDetach() {
        // The base detach runs first. Popping back to backStackIndex restores the stack as it was
        // when this router was built.
        super.willDetach()
        // Pops the event screens pushed from this list and removes a dialog still showing.
        screenStack.popBackTo(backStackIndex, false)
        detachMessageDialog()
    }
}
