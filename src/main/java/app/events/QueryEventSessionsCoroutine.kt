package app.events

import com.fenletor.nanfung.graphql.EventSessionsQuery
import kotlinx.coroutines.flow.single

class QueryEventSessionsCoroutine(
    private val interactor: EventsInteractor,
    private val date: ib.g_2
) {
    suspend fun query(): b2.e_2<EventSessionsQuery.Data> {
        val client = interactor.apolloClient
        // Start of the given day at offset ib.s_2.m, sent as epoch seconds
        val startOfDay = ib.l_2(ib.h_2.C(date, ib.i_2.n(0, 0)), ib.s_2.m)
        // Exactly one response is expected; single() fails if the flow completes empty or emits
        // more than once.
        return a2.a_2(client, EventSessionsQuery(
                b2.b0_2.b_2(startOfDay.h.o(startOfDay.i).t())
                )
            )
            .a()
            .single()
    }
}
