package messagedialog

import io.reactivex.Observable

/**
 * What the message dialog RIB exchanges with its parent ([Listener]) and its view ([View2]).
 */
interface MessageDialogContract {

    interface Listener {
        /** Called on a tap on either button; the parent detaches the dialog. */
        fun onDismiss()
    }

    interface View2 {
        fun positiveClicks(): Observable<Any>
        fun negativeClicks(): Observable<Any>
        fun render(state: MessageDialogState)
    }
}
