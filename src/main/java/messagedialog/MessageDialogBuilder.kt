/*
 * Builds the message dialog RIB. Each build inflates the view under the parent, creates a fresh
 * interactor, and hands both, with the chosen state, to a component that later fills the
 * interactor's fields. The dependency supplies only the listener that the dialog reports its
 * dismissal to.
 */
package messagedialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.message_dialog.MessageDialogView
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder

/**
 * Builds a message dialog; the caller adds its view over the screen and detaches it in
 * [MessageDialogContract.Listener.onDismiss].
 */
class MessageDialogBuilder(dependency: Dependency) :
    ViewBuilder<MessageDialogView, MessageDialogRouter, MessageDialogBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, state: MessageDialogState?): MessageDialogRouter {
        val view = createView(parentViewGroup)
        val interactor = MessageDialogInteractor()
        // A null state reaches the interactor unchanged, and the interactor then renders nothing.
        return MessageDialogRouter(view, interactor, MessageDialogComponentImpl(dependency, view, state))
    }

    /**
     * The attachToRoot argument is false, so the caller must add the returned view itself.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MessageDialogView =
        inflater.inflate(R.layout.rib_message_dialog, parentViewGroup, false) as MessageDialogView

    interface Dependency {
        fun getMessageDialogListener(): MessageDialogContract.Listener
    }

    interface Component : InteractorBaseComponent<MessageDialogInteractor>
}
