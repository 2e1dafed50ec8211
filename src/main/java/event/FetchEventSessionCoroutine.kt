/*
 * Loads one event session by id through Apollo and hands the result to the interactor, its
 * presenter and its relay. The query runs on the RxJava IO scheduler and the model conversion on
 * the computation scheduler. GraphQL errors and Apollo exceptions are both shown as a message
 * dialog through the interactor's router. The loading flag is raised first and cleared in finally;
 * the refresh flag is cleared only for a refresh.
 */
package event

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.ralvato.appextensions.App
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.EventSessionQuery
import com.fenletor.nanfung.model.EventSession
import state.EventSessionState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import messagedialog.MessageDialogState
import messagedialog.MessageDialogState.MessageDialogButton

class FetchEventSessionCoroutine(
    private val interactor: EventInteractor,
    private val refresh: Boolean,
    private val sessionId: Int
) {

    suspend operator fun invoke() {
        interactor.loading.accept(true)

        try {
            // withContext suspends until the query finishes. An ApolloException thrown by execute
            // lands in the catch below.
            val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                interactor.apolloClient.query(EventSessionQuery(Optional.Present(sessionId))).execute()
            }

            if (response.hasErrors()) {
                // All GraphQL error messages are shown together in a single dialog.
                val errors = requireNotNull(response.errors)
                interactor.router.showMessageDialog(
                    MessageDialogState(
                        message = errors.joinToString { it.message },
                        button = MessageDialogButton(null, null)
                    )
                )
            } else {
                val eventSessionData = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                    // This branch runs only when hasErrors was false.
                    EventSession.from(response.dataAssertNoErrors.getEventSession)
                }
                // The session is stored on the interactor first, then read back, so the presenter
                // and the relay get the same instance.
                interactor.eventSession = eventSessionData
                interactor.presenter.showEvent(EventSessionState(interactor.eventSession))
                interactor.eventSessionRelay.accept(interactor.eventSession)
            }

        } catch (e: ApolloException) {
            interactor.router.showMessageDialog(
                MessageDialogState(
                    message = App.context.getString(R.string.network_problem_format).format(e.message),
                    button = MessageDialogButton(null) {
                        // The check runs only inside the button callback, so unauthorized is
                        // signalled when the user presses the button, not when the error occurs.
                        if (e is ApolloHttpException && e.statusCode == 401) {
                            interactor.unauthorized.accept(true)
                        }
                    }
                )
            )
        } finally {
            // Runs on every path: success, the error dialogs, cancellation and any other exception.
            interactor.loading.accept(false)
            if (refresh) {
                interactor.refresh.accept(false)
            }
        }
    }
}
