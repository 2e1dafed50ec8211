package app.events

import com.fenletor.nanfung.graphql.EventSessionsQuery
import com.fenletor.nanfung.model.EventSession

/**
 * Maps a successful query response into session models; called off the main thread.
 */
class LoadEventSessionsCoroutine(private val response: b2.e_2<EventSessionsQuery.Data>) {
    suspend fun load(): List<EventSession> {
        return EventSession
            .from(response.a().getEventSessions)
    }
}
