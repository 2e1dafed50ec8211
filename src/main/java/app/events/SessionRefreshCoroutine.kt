package app.events

import kotlinx.coroutines.delay

class SessionRefreshCoroutine(private val interactor: EventsInteractor) {
    suspend fun refresh() {
        // Waits five seconds before resubscribing, so a failing subscription is not retried in a
        // tight loop.
        delay(5000)

        interactor.subscribeToEventSessions(interactor.eventsDate.c())
    }
}
