package messagedialog

import io.reactivex.Observable

/**
 * What the message dialog RIB exchanges with its parent ([Listener]) and its view ([Presenter]).
 */
interface MessageDialogContract {

    interface Listener {
        /** Called on a tap on either button; the parent detaches the dialog. */
        fun onDismiss()
    }

    /**
     * The view side: button taps arrive as streams, and render shows a state.
     */
    interface Presenter {
        fun positiveClicks(): Observable<Any>
        fun negativeClicks(): Observable<Any>
        fun render(state: MessageDialogState)
    }
}
