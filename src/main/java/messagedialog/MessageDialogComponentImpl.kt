/*
 * Fills a message dialog interactor's fields from the view, the builder's dependency and the
 * chosen state.
 */
package messagedialog

import com.fenletor.nanfung.ribs.message_dialog.MessageDialogView
import com.uber.rib.core.Interactor_MembersInjector

class MessageDialogComponentImpl(
    private val dependency: MessageDialogBuilder.Dependency,
    private val view: MessageDialogView,
    private val state: MessageDialogState?
) : MessageDialogBuilder.Component {

    override fun inject(interactor: MessageDialogInteractor) {
        Interactor_MembersInjector.injectPresenter(interactor, view)
        // The view is set both through the RIB base injector and as the presenter field that the
        // click handling reads.
        interactor.presenter = view
        interactor.listener = dependency.getMessageDialogListener()
        interactor.state = state
    }
}
