package event

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block launched from Java (InteractorAction): reloads the session with the given id. */
class RefreshCoroutine(
    private val interactor: EventInteractor,
    private val refresh: Boolean,
    private val sessionId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds the fetch block and runs it at once; the scope argument is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        FetchEventSessionCoroutine(interactor, refresh, sessionId)()
    }
}
