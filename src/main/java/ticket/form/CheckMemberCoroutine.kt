/*
 * Runs one member-code check through the interactor's shared Apollo client and sends the result
 * either to the presenter or to a message dialog from the router. The network call runs on the Rx
 * io scheduler and the parsing into CheckMemberCode runs on the computation scheduler, each
 * wrapped as a coroutine dispatcher, while the presenter and router calls run in the caller's
 * context. The interactor's loading relay is raised before the request and lowered once the
 * outcome has been handled.
 */
package ticket.form

import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CheckMemberCodeMutation
import com.fenletor.nanfung.model.CheckMemberCode
import com.fenletor.nanfung.model.ResponseStatus
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloException
import messagedialog.MessageDialogState
import ticket.form.model.TicketFormState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * Validates one member code against the server and either renders it into the form or shows a
 * dialog; only ApolloException is caught, so any other failure ends the call with loading still
 * on.
 */
class CheckMemberCoroutine(private val interactor: TicketFormInteractor, private val memberCode: String) {
    suspend operator fun invoke() {
        // Loading goes on before any network work so the UI is busy for the whole round trip,
        // including the parse step.
        interactor.loading.accept(true)
        try {
            val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                interactor.apolloClient.mutation(CheckMemberCodeMutation(memberCode)).execute()
            }
            // Server-reported errors come back as a normal response rather than as a
            // ApolloException; their messages are joined into one dialog.
            if (response.hasErrors()) {
                // The error branch is only entered when hasErrors() is true, so errors is expected
                // to be non-null here; two errors "A" and "B" join into "A, B".
                val message = requireNotNull(response.errors).joinToString { it.message }
                interactor.router.attachMessageDialog(MessageDialogState(
                    message = message,
                    button = MessageDialogState.MessageDialogButton(interactor.context.getString(R.string.close), null)
                ))
            } else {
                // dataAssertNoErrors is reached only after the error branch is ruled out above.
                val data = withContext(Schedulers.computation().asCoroutineDispatcher()) { CheckMemberCode.from(response.dataAssertNoErrors.checkMemberCode) }
                if (data.status == ResponseStatus.Success.code) {
                    // Only memberId is filled in; every other TicketFormState field keeps its
                    // default value.
                    interactor.presenter.render(
                        TicketFormState(
                            memberId = data.memberCode
                        )
                    )
                } else {
                    // The title uses the string resource mapped from the status and falls back to
                    // the server's detail text when fromCode returns null; the raw code is shown
                    // below it, for example "(7)".
                    interactor.router.attachMessageDialog(MessageDialogState(
                        icon = R.drawable.ico_failed,
                        title = ResponseStatus.fromCode(data.status)?.let { interactor.context.getString(it) } ?: data.detail,
                        message = "(${data.status})",
                        button = MessageDialogState.MessageDialogButton(interactor.context.getString(R.string.close), null)
                    ))
                }
            }
        } catch (e: ApolloException) {
            // This dialog's button has no label, and its action raises unauthorized only for an
            // HTTP 401 response.
            interactor.router.attachMessageDialog(MessageDialogState(
                message = interactor.context.getString(R.string.network_problem_format).format(e.message),
                button = MessageDialogState.MessageDialogButton(
                    null,
                    { if (e is ApolloHttpException && e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) interactor.unauthorized.accept(true) }
                )
            ))
        }
        // Reached after the error, success and failure branches and after the ApolloException
        // handler.
        interactor.loading.accept(false)
    }
}
