package messagedialog

import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor

/**
 * Shows [state]; a tap on a button dismisses the dialog through [listener] first, then runs that
 * button's action (which may show another dialog).
 */
class MessageDialogInteractor : Interactor<MessageDialogContract.Presenter, MessageDialogRouter>() {

    lateinit var presenter: MessageDialogContract.Presenter
    lateinit var listener: MessageDialogContract.Listener
    var state: MessageDialogState? = null

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // With a null state nothing is rendered, and both buttons then only dismiss.
        state?.let { presenter.render(it) }

        // Dismiss runs before the action. The other way round, a dialog opened by the action would
        // be removed by the parent's dismissal.
        presenter.positiveClicks()
            .autoDispose(this)
            .subscribe {
                listener.onDismiss()
                state?.positiveButton?.onClick?.invoke()
            }

        presenter.negativeClicks()
            .autoDispose(this)
            .subscribe {
                listener.onDismiss()
                state?.negativeButton?.onClick?.invoke()
            }
    }
}
