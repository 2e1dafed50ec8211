/*
 * Waits five seconds, then reopens the live session subscription for the date eventsDate yields.
 * Launched as updateJob, it is cancelled if another subscription starts first.
 */
package app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class SessionRefreshCoroutine(private val interactor: EventsInteractor) : suspend (CoroutineScope) -> Unit {
    /** Java (EventsActionConsumer) launches this block directly. */
    constructor(interactor: EventsInteractor, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(interactor)

    override suspend fun invoke(p1: CoroutineScope) = refresh()

    suspend fun refresh() {
        delay(5000)

        interactor.subscribeToEventSessions(interactor.eventsDate.blockingFirst())
    }
}
