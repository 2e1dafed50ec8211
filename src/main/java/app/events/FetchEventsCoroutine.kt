package app.events

import com.fenletor.nanfung.dev.R
import dialogstate.MessageDialogState
import eventsstate.EventSessionsState
import eventsstate.EventsViewState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchEventsCoroutine(
    private val interactor: EventsInteractor,
    private val eventsDate: ib.g_2
) {
    /**
     * The loading flag is set at the start and cleared at the end on both the success and the
     * network-error paths.
     */
    suspend fun fetchEvents() {
        interactor.loading.accept(true)
        try {
            val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                QueryEventSessionsCoroutine(interactor, eventsDate).query()
            }

            // A response with errors shows them joined into one dialog and leaves the stored
            // sessions and the view unchanged.
            if (response.b()) {
                interactor.f()
                    .attachMessageDialog(
                        MessageDialogState(
                            message = requireNotNull(response.d).joinToString(transform = ResponseDataMapper),
                            button = MessageDialogState.MessageDialogButton(null, null)
                        )
                    )
            }
            else {
                val events = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                    LoadEventSessionsCoroutine(response).load()
                }

                val diff =
                    withContext(Schedulers.computation().asCoroutineDispatcher()) {
                        // The diff is computed against the previous list before that list is
                        // replaced, so this order matters.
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
        catch (t: h2.a_2) {
            // A network failure offers a dialog whose button can escalate an HTTP 401 into the
            // unauthorized flow.
            interactor.f()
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

        interactor.loading.accept(false)
    }
}
