/*
 * Router of the message dialog; it adds no routing of its own beyond its ViewRouter base.
 */
package messagedialog

import com.fenletor.nanfung.ribs.message_dialog.MessageDialogView
import com.uber.rib.core.ViewRouter

class MessageDialogRouter(
    view: MessageDialogView,
    interactor: MessageDialogInteractor,
    component: MessageDialogBuilder.Component
) : ViewRouter<MessageDialogView, MessageDialogInteractor>(view, interactor, component)
