package app.events

import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate
import kotlin.coroutines.Continuation

/**
 * Coroutine block launched from Java (SessionUpdateConsumer): a session of the subscribed day
 * changed, so that day's list is fetched again, as the interactor's own subscription does.
 */
class SessionUpdateCoroutine(
    @Suppress("UNUSED_PARAMETER") data: UpdatedEventSessionSubscription.Data?,
    private val interactor: EventsInteractor,
    private val date: LocalDate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole day's list is fetched again for date, whichever session of that day changed.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        FetchEventsCoroutine(interactor, date).fetchEvents()
    }
}
