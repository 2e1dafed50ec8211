/*
 * Loads one day's sessions, shows them and reports failures in a message dialog. The query runs on
 * the IO scheduler, and parsing and diffing run on the computation scheduler. The result is stored
 * on the interactor and passed to the presenter, with the loading consumer set to true first and
 * false at the end. The extra constructor ignores its Continuation, and invoke just calls
 * fetchEvents.
 */
package app.events

import com.fenletor.nanfung.dev.R
import messagedialog.MessageDialogState
import eventsstate.EventSessionsState
import eventsstate.EventsViewState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate
import kotlin.coroutines.Continuation

class FetchEventsCoroutine(
    private val interactor: EventsInteractor,
    private val eventsDate: LocalDate
) : suspend (CoroutineScope) -> Unit {
    /** Java (EventsActionConsumer) launches this block directly. */
    constructor(interactor: EventsInteractor, eventsDate: LocalDate, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(interactor, eventsDate)

    override suspend fun invoke(p1: CoroutineScope) = fetchEvents()

    suspend fun fetchEvents() {
        interactor.loading.accept(true)
        try {
            val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                QueryEventSessionsCoroutine(interactor, eventsDate).query()
            }

            // GraphQL errors arrive inside a normal response. Their messages are joined with ", ",
            // so errors "A" and "B" show as "A, B".
            if (response.hasErrors()) {
                interactor.router
                    .attachMessageDialog(
                        MessageDialogState(
                            message = requireNotNull(response.errors).joinToString(transform = ErrorMessageMapper),
                            button = MessageDialogState.MessageDialogButton(null, null)
                        )
                    )
            }
            else {
                val events = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                    LoadEventSessionsCoroutine(response).load()
                }

                // This must run before eventSessions.set below, because DiffResultCoroutine reads
                // the stored list as the old side. Setting the list first would diff the new list
                // against itself.
                val diff =
                    withContext(Schedulers.computation().asCoroutineDispatcher()) {
                        DiffResultCoroutine(interactor, events).diff()
                    }

                interactor.eventSessions.set(events)

                interactor.presenter.showEvents(
                    EventsViewState(
                        eventsDate,
                        EventSessionsState(events, diff)
                    )
                )
            }
        }
        catch (t: ApolloException) {
            // A transport or HTTP failure shows a formatted network message, and the dialog's
            // button runs ShowNetworkErrorAction with this exception.
            interactor.router
                .attachMessageDialog(MessageDialogState(
                    message = String.format(
                        interactor.context.getString(R.string.network_problem_format),
                        t.message
                    ),
                    button = MessageDialogState.MessageDialogButton(
                        null,
                        ShowNetworkErrorAction(t, interactor)
                    )
                ))
        }

        // Reached after either branch or a caught ApolloException. Any other exception, including
        // cancellation, leaves before this line.
        interactor.loading.accept(false)
    }
}
