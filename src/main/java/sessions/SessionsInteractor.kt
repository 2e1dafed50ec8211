package sessions

/**
 * Holds the listener that ViewEventConsumer kind 2 calls.
 */
class SessionsInteractor {
    /**
     * Must be assigned before the first onClick; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onClick()
    }
}
