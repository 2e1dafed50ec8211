/*
 * Runs the sessions query for one day, passing that day's UTC midnight as epoch milliseconds and
 * returning the single response.
 */
package app.events

import com.fenletor.nanfung.graphql.EventSessionsQuery
import kotlinx.coroutines.flow.single
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class QueryEventSessionsCoroutine(
    private val interactor: EventsInteractor,
    private val date: LocalDate
) {
    /**
     * single() throws if the flow yields no response or more than one.
     */
    suspend fun query(): ApolloResponse<EventSessionsQuery.Data> {
        val client = interactor.apolloClient
        // Start of the given day at offset UTC, sent as epoch milliseconds
        val startOfDay = OffsetDateTime.of(LocalDateTime.of(date, LocalTime.of(0, 0)), ZoneOffset.UTC)
        // Day N after the epoch is sent as N × 86,400,000. The round trip through toLocalDateTime
        // and the UTC offset gives the same instant.
        return client.query(EventSessionsQuery(
                Optional.Present(startOfDay.toLocalDateTime().toInstant(startOfDay.offset).toEpochMilli())
                )
            )
            .toFlow()
            .single()
    }
}
