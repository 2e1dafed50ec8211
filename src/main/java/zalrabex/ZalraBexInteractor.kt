/*
 * Drives a ticket-order preview screen: on activation it hands the presenter the session,
 * quantities and existing order, and listens for debounced order requests from the view. Each
 * request ends in createTicketOrder, which builds a GraphQL mutation from the quantity buttons,
 * runs it off the main thread and turns the result into a router alert. Alert buttons then push
 * the next screen, pop screens, or signal an unauthorized session. Coroutines run in a main-thread
 * scope that is cancelled when the interactor resigns. The lateinit fields must be injected before
 * activation, because didBecomeActive reads them straight away.
 */
package zalrabex

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation
import com.fenletor.nanfung.graphql.type.PriceTagArgs
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import messagedialog.MessageDialogContract
import messagedialog.MessageDialogState
import com.fenletor.nanfung.model.ResponseStatus
import previewmodel.OrderRequest
import previewmodel.PreviewData
import ticket.form.model.QuantityButtonItem
import app.ribs.view.ViewEventConsumer
import com.jakewharton.rxrelay2.Relay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import java.net.HttpURLConnection

class ZalraBexInteractor : Interactor<ZalraBexInteractor.Presenter, ZalraBexRouter>(), CoroutineScope {

    /**
     * View-side contract: the view renders preview data, shows or hides the loading state through
     * loadingConsumer, and emits order requests through events.
     */
    interface Presenter {
        fun present(data: PreviewData)
        val loadingConsumer: Consumer<Boolean>
        val events: Observable<OrderRequest>
    }

    /**
     * The presenter's loading consumer is stored here, so calling createTicketOrder before
     * activation fails on the uninitialized loading field.
     */
    override fun didBecomeActive(savedState: Bundle?) {
        loading = presenter.loadingConsumer
        // Debounce passes on only the last request of a burst, and only after a full second with
        // no new request, so quick repeated taps send one order; AutoDispose ends the subscription
        // with the interactor's active lifecycle.
        presenter.events
            .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<OrderRequest>(this))
            .subscribe(ViewEventConsumer(this))
        presenter.present(PreviewData(eventSession, priceTagQtyList, eventTicketOrder))
    }

    override fun willResignActive() {
        // Cancels the shared scope, which also cancels any order coroutine still waiting on the
        // network or on parsing.
        cancel()
    }

    /**
     * Runs on the main dispatcher from MainScope, so the UI calls before and after each
     * withContext stay on the main thread.
     */
    fun createTicketOrder(price: Double, note: String?) {
        launch {
            loading.accept(true)
            try {
                // Each button's displayed text is parsed as its quantity and zero rows are
                // dropped; for texts "2", "0" and "1" the mutation gets two PriceTagArgs, with qty
                // 2 and qty 1.
                val priceTagQtyArgs = priceTagQtyList
                    .map { item -> item.button.qty.text.toString().toInt() to item.priceTagId }
                    .filter { it.first > 0 }
                    .map { PriceTagArgs(priceTagId = it.second, qty = it.first) }
                // A null note becomes Optional.Absent, so the remark is left out of the mutation
                // variables instead of being sent as null.
                val mutation = CreateTicketOrderMutation(
                    createOrder = true,
                    sessionCode = eventSession.code,
                    eventCode = eventSession.eventCode,
                    memberCode = eventTicketOrder.memberCode,
                    priceTag = priceTagQtyArgs,
                    finalPrice = Optional.Present(price),
                    finalPriceRemark = if (note == null) Optional.Absent else Optional.Present(note)
                )
                // The blocking network call runs on RxJava's io pool, adapted as a coroutine
                // dispatcher.
                val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
                    apolloClient
                        .mutation(mutation)
                        .execute()
                }

                // hasErrors covers GraphQL-level errors in a response that did arrive; transport
                // failures surface instead as the ApolloException caught below.
                if (!response.hasErrors()) {
                    val model = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                        // Safe to assert here because the error case was ruled out just above.
                        val data = response.dataAssertNoErrors
                        EventTicketOrder.from(data.createTicketOrder)
                    }

                    // The status code sent back by the server, not the HTTP result, decides which
                    // alert and which navigation follow.
                    when (model.status) {
                        ResponseStatus.Success.code -> {
                            router.showAlert(
                                MessageDialogState(
                                    title = context.getString(R.string.ticket_reserved_title),
                                    description = context.getString(R.string.ticket_reserved_message),
                                    extra = "HK$ ${model.finalPrice}",
                                    primaryButton = MessageDialogState.MessageDialogButton(
                                        text = context.getString(R.string.finished_payment),
                                        onClick = {
                                            with(router) {
                                                // The provider's fields are set before pushScreen,
                                                // so the pushed screen carries this session, these
                                                // quantities and the newly created order, not the
                                                // order passed into this screen.
                                                viewProvider.eventSession = eventSession
                                                viewProvider.priceTagQtyList = priceTagQtyList
                                                viewProvider.eventTicketOrder = model
                                                screenStack.pushScreen(viewProvider)
                                            }
                                        }
                                    )
                                )
                            )
                        }

                        // These four failures send the user home: popBackTo(0, false) unwinds the
                        // stack to its first screen.
                        ResponseStatus.OverQuota.code,
                        ResponseStatus.EventNotFound.code,
                        ResponseStatus.NoPermission.code,
                        ResponseStatus.OverMemberJoin.code -> {
                            // The title comes from the status's string resource; for a code that
                            // fromCode does not know, it falls back to the server's detail text,
                            // and the raw code is shown in parentheses.
                            router.showAlert(
                                MessageDialogState(
                                    icon = R.drawable.ico_failed,
                                    title = ResponseStatus.fromCode(model.status)?.run(context::getString)
                                        ?: model.detail,
                                    description = "(${model.status})",
                                    primaryButton = MessageDialogState.MessageDialogButton(
                                        text = context.getString(R.string.back_to_home),
                                        onClick = {
                                            router.screenStack.popBackTo(0, false)
                                        }
                                    )
                                )
                            )
                        }

                        else -> {
                            // Any other status, including codes fromCode does not know, gets the
                            // same alert but pops only the current screen.
                            router.showAlert(
                                MessageDialogState(
                                    icon = R.drawable.ico_failed,
                                    title = ResponseStatus.fromCode(model.status)?.run(context::getString)
                                        ?: model.detail,
                                    description = "(${model.status})",
                                    primaryButton = MessageDialogState.MessageDialogButton(
                                        text = context.getString(R.string.back),
                                        onClick = {
                                            router.screenStack.popScreen()
                                        }
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // All GraphQL error messages are joined with the default ", " separator into
                    // one description, and the close button has no action.
                    val detail = requireNotNull(response.errors).joinToString { it.message }
                    router.showAlert(
                        MessageDialogState(
                            description = detail,
                            primaryButton = MessageDialogState.MessageDialogButton(
                                text = context.getString(R.string.close),
                                onClick = null
                            )
                        )
                    )
                }
            } catch (e: ApolloException) {
                // Network and HTTP failures show the exception message inside a formatted string
                // resource, and the button has no text.
                router.showAlert(
                    MessageDialogState(
                        description = String.format(context.getString(R.string.network_problem_format), e.message),
                        primaryButton = MessageDialogState.MessageDialogButton(
                            text = null,
                            onClick = {
                                // An HTTP 401 marks the session as unauthorized
                                if (e is ApolloHttpException && e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    unauthorized.accept(true)
                                }
                            }
                        )
                    )
                )
            }
            // Reached after success and after a caught ApolloException, clearing the loading state
            // set at the start.
            loading.accept(false)
        }
    }

    /**
     * Closes the current router alert when the message dialog reports a dismiss.
     */
    inner class CloseListener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.dismissAlert()
        }
    }

    lateinit var presenter: Presenter
    /**
     * A single scope for the whole interactor; coroutineContext delegates to it, so every launch
     * here is bound to it and to cancel().
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var context: Context
    lateinit var eventSession: EventSession
    /**
     * The same list is read for the preview, for the mutation quantities and for the next screen's
     * provider.
     */
    lateinit var priceTagQtyList: ArrayList<QuantityButtonItem>
    lateinit var eventTicketOrder: EventTicketOrder

    lateinit var apolloClient: ApolloClient
    /**
     * Receives true only when an HTTP 401 alert button is tapped.
     */
    lateinit var unauthorized: Relay<Boolean>

    lateinit var loading: Consumer<Boolean>
}
