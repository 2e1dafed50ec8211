/*
 * Converts an error-free query response into the session list. FetchEventsCoroutine calls it only
 * after checking hasErrors.
 */
package app.events

import com.apollographql.apollo3.api.ApolloResponse
import com.fenletor.nanfung.graphql.EventSessionsQuery
import com.fenletor.nanfung.model.EventSession

class LoadEventSessionsCoroutine(private val response: ApolloResponse<EventSessionsQuery.Data>) {
    suspend fun load(): List<EventSession> {
        return EventSession
            .from(response.dataAssertNoErrors.getEventSessions)
    }
}
