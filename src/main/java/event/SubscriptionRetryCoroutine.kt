package event

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block launched from Java (InteractorErrorHandler): reopens the session subscription after a delay. */
class SubscriptionRetryCoroutine(
    private val interactor: EventInteractor,
    private val eventDate: String,
    private val sessionId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * This block adds no delay; any wait before resubscribing happens inside retrySubscription.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        interactor.retrySubscription(eventDate, sessionId)
    }
}
