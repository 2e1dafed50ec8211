/*
 * Completes or cancels the current ticket order through a GraphQL mutation and turns the outcome
 * into navigation or a dialog. Invoking the action launches a coroutine on the interactor's
 * main-thread scope and switches the loading indicator on. It runs the Apollo mutation on the
 * RxJava IO scheduler and maps the response on the computation scheduler, then returns to the main
 * thread to call the router. An ApolloException produces a network-problem dialog whose button can
 * raise the interactor's unauthorized relay.
 */
package reserve.ticketconfirm

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation
import com.fenletor.nanfung.model.EventTicketOrderComplete
import messagedialog.MessageDialogState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import com.fenletor.nanfung.model.ResponseStatus
import java.net.HttpURLConnection

class CompleteOrderAction @JvmOverloads constructor(
    private val interactor: TicketConfirmInteractor,
    private val completeMutation: CompleteTicketOrderMutation? = null
) : () -> Unit {
    override fun invoke() {
        // Without a given mutation the order is cancelled (isComplete false), so the success branch
        // pops to root; a paying mutation shows the result screen instead.
        val mutation = completeMutation ?: CompleteTicketOrderMutation(isComplete = false, orderCode = interactor.eventTicketOrder.orderCode)

        // The interactor's scope comes from MainScope, so this block starts on the main thread,
        // and the interactor's cancel() in willResignActive cancels it. interactor.loading is a
        // lateinit set in didBecomeActive, so invoking before then throws
        // UninitializedPropertyAccessException.
        interactor.launch {


            interactor.loading.accept(true)

            try {
                // API call network with IO context
                val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                    interactor.apolloClient.mutation(mutation).execute()
                }

                // GraphQL errors come back inside the response rather than being thrown, so they
                // are checked here. Transport failures are handled by the catch below.
                if (response.hasErrors()) {
                    // Error Report
                    val detail = requireNotNull(response.errors).joinToString {
                        it.message
                    }

                    val messageDialogState = MessageDialogState(
                        message = detail,
                        button = MessageDialogState.MessageDialogButton(
                            text = interactor.context.getString(R.string.close),
                            onClick = null
                        )
                    )

                    interactor.router.showDialog(messageDialogState)
                } else {
                    // Convert the response to the order result model on the computation scheduler
                    val orderApi =
                        withContext(Schedulers.computation().asCoroutineDispatcher()) { EventTicketOrderComplete.from(response.dataAssertNoErrors.completeTicketOrder) }

                    // The mapped status is compared with the code values of ResponseStatus
                    // entries, not with the enum entries themselves.
                    when (orderApi.status) {
                        ResponseStatus.Success.code -> {
                            // Success
                            if (mutation.isComplete) {
                                interactor.router.showResult(
                                    interactor.eventSession,
                                    interactor.eventTicketOrder
                                )
                            } else {
                                interactor.router.popToRoot()
                            }
                        }


                        // The title prefers the localized OrderNotFound text and falls back to the
                        // server's detail when msg is null. The status code is shown in
                        // parentheses, so a status X reads "(X)".
                        ResponseStatus.OrderNotFound.code -> {
                            val messageDialogState = MessageDialogState(
                                icon = R.drawable.ico_failed,
                                title = ResponseStatus.OrderNotFound.msg?.let { interactor.context.getString(it) } ?: orderApi.detail,
                                message = "(${orderApi.status})",
                                button = MessageDialogState.MessageDialogButton(text = interactor.context.getString(R.string.back_to_home),
                                    {
                                        // An order that no longer exists cannot be retried from
                                        // this screen, so the only button returns to the root of
                                        // the screen stack.
                                        interactor.router.popToRoot()
                                    })
                            )
                            interactor.router.showDialog(messageDialogState)
                        }

                        else -> {

                            // Any other status shows the server's detail with a close button that
                            // has no action.
                            interactor.router.showDialog(
                                MessageDialogState(
                                    icon = R.drawable.ico_failed,
                                    title = orderApi.detail,
                                    message = "(${orderApi.status})",
                                    button = MessageDialogState.MessageDialogButton(
                                        text = interactor.context.getString(R.string.close),
                                        onClick = null
                                    )
                                )
                            )
                        }
                    }

                }
            } catch (ex: ApolloException) {

                // Fills the localized format with the exception message using the default locale.
                val message = String.format(
                    interactor.context.getString(R.string.network_problem_format),
                    ex.message
                )
                // The button has no text of its own. Its click raises the unauthorized relay only
                // for an HTTP 401 from the server; other Apollo failures just dismiss.
                val negativeAction = MessageDialogState.MessageDialogButton(
                    text = null,
                    onClick = {

                        when (ex) {
                            is ApolloHttpException -> if (ex.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                interactor.unauthorized.accept(true)
                            }
                        }
                    }
                )

                val messageDialogState = MessageDialogState(
                    message = message,
                    button = negativeAction
                )

                interactor.router.showDialog(messageDialogState)
            }

            // Reached after both the normal path and the Apollo-error path, so the indicator is
            // switched off once the dialog or navigation has been requested.
            interactor.loading.accept(false)
        }


    }
}
