package app.channel

import coroutines.CancellableContinuation
import scopes.handleCoroutineException
import support.callUndeliveredElementCatchingException

class UndeliveredSend<E>(
    element: E,
    continuation: CancellableContinuation<Unit>,
    val onUndeliveredElement: (E) -> Unit
) : SendValue<E>(element, continuation) {

    /**
     * The element is handed to onUndeliveredElement only after the base resume succeeds.
     */
    override fun tryResume(): Boolean {
        if (!super.tryResume()) return false
        discardSend()
        return true
    }

    override fun discardSend() {
        val context = continuation.context
        val exception = onUndeliveredElement.callUndeliveredElementCatchingException(element, null)
        // A failing callback is reported to the continuation's context handler, not thrown to the
        // caller.
        if (exception != null) {
            handleCoroutineException(context, exception)
        }
    }
}
