/*
 * Submits an already built ticket-order mutation and, on success, passes the event session, the
 * chosen ticket items and the parsed order to the router. Every other outcome becomes a message
 * dialog. The request runs on the Rx io scheduler and the parsing into EventTicketOrder runs on
 * the computation scheduler, both used as coroutine dispatchers. The dialog's button depends on
 * the status group: some failures send the user back to the home screen and the rest only close
 * the dialog. The interactor's loading relay brackets the whole call.
 */
package ticket.form

import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation
import com.fenletor.nanfung.model.EventTicketOrder
import com.fenletor.nanfung.model.ResponseStatus
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloException
import messagedialog.MessageDialogState
import ticket.form.model.QuantityButtonItem
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * ticketItems is not read here; it only travels to the router when the order succeeds. The
 * mutation is executed exactly as given.
 */
class CreateTicketOrderCoroutine(private val interactor: TicketFormInteractor,
                                 private val ticketItems: ArrayList<QuantityButtonItem>,
                                 private val mutation: CreateTicketOrderMutation) {
    suspend operator fun invoke() {
        interactor.loading.accept(true)
        try {
            val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                interactor.apolloClient.mutation(mutation).execute()
            }
            if (response.hasErrors()) {
                // hasErrors() being true implies errors is set; all messages are joined into one
                // dialog text with ", " between them.
                val message = requireNotNull(response.errors).joinToString { it.message }
                interactor.router.attachMessageDialog(MessageDialogState(
                    message = message,
                    button = MessageDialogState.MessageDialogButton(interactor.context.getString(R.string.close), null)
                ))
            } else {
                // dataAssertNoErrors is used only on the no-error path.
                val data = withContext(Schedulers.computation().asCoroutineDispatcher()) { EventTicketOrder.from(response.dataAssertNoErrors.createTicketOrder) }
                when (data.status) {
                    ResponseStatus.Success.code -> {
                        // The router receives the session from the interactor together with the
                        // items and the parsed order, so the next screen has the full purchase
                        // context.
                        interactor.router.onTicketOrderCreated(interactor.eventSession, ticketItems, data)
                    }
                    // These four statuses end the ordering flow: the button pops the screen stack
                    // back to index 0 instead of leaving the user on the form.
                    ResponseStatus.OverQuota.code, ResponseStatus.EventNotFound.code, ResponseStatus.NoPermission.code, ResponseStatus.OverMemberJoin.code -> {
                        interactor.router.attachMessageDialog(MessageDialogState(
                            icon = R.drawable.ico_failed,
                            title = ResponseStatus.fromCode(data.status)?.let { interactor.context.getString(it) } ?: data.detail,
                            message = "(${data.status})",
                            button = MessageDialogState.MessageDialogButton(interactor.context.getString(R.string.back_to_home),
                                { interactor.router.screenStack.popBackTo(0, false) })
                        ))
                    }
                    else -> {
                        // Any other status, including codes that fromCode does not recognise, gets
                        // a dialog that only closes, so the user stays on the form; the title
                        // falls back to data.detail.
                        interactor.router.attachMessageDialog(MessageDialogState(
                            icon = R.drawable.ico_failed,
                            title = ResponseStatus.fromCode(data.status)?.let { interactor.context.getString(it) } ?: data.detail,
                            message = "(${data.status})",
                            button = MessageDialogState.MessageDialogButton(interactor.context.getString(R.string.close), null)
                        ))
                    }
                }
            }
        } catch (e: ApolloException) {
            // The button has no label and raises unauthorized only when the failure is an
            // ApolloHttpException with status 401.
            interactor.router.attachMessageDialog(MessageDialogState(
                message = interactor.context.getString(R.string.network_problem_format).format(e.message),
                button = MessageDialogState.MessageDialogButton(
                    null,
                    { if (e is ApolloHttpException && e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) interactor.unauthorized.accept(true) }
                )
            ))
        }
        // Loading is cleared after the success branch, every dialog branch and the ApolloException
        // handler.
        interactor.loading.accept(false)
    }
}
