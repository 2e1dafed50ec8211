/*
 * Drives the customer list screen. On activation it subscribes to the session stream through a
 * CustomerListConsumer and sends ticket clicks to the confirm child. It passes refresh taps to a
 * coroutine and forwards the refresh relay to the loading indicator, then renders the starting
 * state. After the confirm listener reports a ticket, checkInOut runs the check-in or check-out
 * mutation and attaches either the result child or a message dialog. Rx subscriptions are disposed
 * through AutoDispose, and coroutines share one main scope that is cancelled when the interactor
 * resigns.
 */
package customerlist

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.google.common.base.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CheckInMutation
import com.fenletor.nanfung.graphql.CheckOutMutation
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmInteractor
import messagedialog.MessageDialogContract
import messagedialog.MessageDialogState
import k7.CheckInOutResultInteractor
import customerlist.model.CustomerListUiState
import customerlist.model.TicketListState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import java.net.HttpURLConnection

/**
 * Every launch runs on the main thread, and the single scope's cancel in willResignActive also
 * stops any mutation still in flight.
 */
class CustomerListInteractor :
    Interactor<CustomerListInteractor.CustomerListPresenter, CustomerListRouter>(),
    CoroutineScope by MainScope() {

    @Inject
    lateinit var presenter: CustomerListPresenter
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var eventSession: EventSession
    @Inject
    lateinit var eventSessionObservable: Observable<EventSession>
    /**
     * When present, this is the filter that CustomerListConsumer narrows and rewrites on each
     * session update. When absent, the whole session ticket list is shown.
     */
    @Inject
    lateinit var eventTickets: Optional<List<EventTicket>>
    @Inject
    lateinit var mode: Optional<CheckInOutInteractor.Mode>
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var unauthorized: Relay<Boolean>
    @Inject
    lateinit var refresh: Relay<Boolean>
    /**
     * This is not injected. It is set at the start of didBecomeActive, and any use before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loading: Consumer<Boolean>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Assigned before the subscriptions below, because the refresh handler and checkInOut both
        // call it.
        loading = presenter.loadingConsumer

        eventSessionObservable
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(CustomerListConsumer(this))

        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap opens a single confirm screen.
        presenter.ticketClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // Uses the session current at click time, which CustomerListConsumer replaces on
                // each update.
                router.attachCheckInOutConfirm(eventSession, it)
            }

        presenter.refreshEvents
            .throttleFirst(1, TimeUnit.SECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // Asks the event screen to fetch the session again; it comes back as a session update.
                launch(block = CustomerListRefreshLambda(this@CustomerListInteractor))
            }

        // Relay values are moved to the main thread before they reach the loading indicator.
        refresh
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                loading.accept(it)
            }

        // The first render has no diff. It shows the filter list if present, otherwise the
        // session's tickets.
        presenter.render(
            CustomerListUiState(
                eventSession,
                TicketListState(eventTickets.orNull() ?: eventSession.eventTickets, null),
                mode.orNull()
            )
        )
    }

    override fun willResignActive() {
        super.willResignActive()
        // Cancels the main scope that launch uses.
        cancel()
    }

    /**
     * Turns the loading indicator on, runs the mutation chosen by mode on the IO scheduler, then
     * shows the result or a dialog. Both mutations take the session's event id, the session id and
     * the ticket code.
     */
    private fun checkInOut(mode: CheckInOutInteractor.Mode, ticket: EventTicket) {
        launch {
            loading.accept(true)
            try {
                val checkInOutRes = withContext(Schedulers.io().asCoroutineDispatcher()) {
                    val mutation = when (mode) {
                        CheckInOutInteractor.Mode.CheckIn -> apolloClient.mutation(CheckInMutation(
                            eventSession.eventId,
                            eventSession.id,
                            ticket.ticketCode
                        ))
                        CheckInOutInteractor.Mode.CheckOut -> apolloClient.mutation(CheckOutMutation(
                            eventSession.eventId,
                            eventSession.id,
                            ticket.ticketCode
                        ))
                    }
                    // Returns the response. GraphQL errors arrive inside it, while transport and
                    // HTTP failures throw an ApolloException.
                    mutation.execute()
                }
                // All error messages are joined with the default separator, so the errors "A" and
                // "B" show as "A, B".
                if (checkInOutRes.hasErrors()) {
                    val message = requireNotNull(checkInOutRes.errors).joinToString { it.message }
                    router.attachMessageDialog(
                        MessageDialogState(
                            message = message,
                            button = MessageDialogState.MessageDialogButton(null, null)
                        )
                    )
                } else {
                    // The type of the response data picks the mapping: check-in data maps from
                    // checkIn and check-out data maps from checkOut.
                    router.attachCheckInOutResult(
                        eventSession,
                        when (val data = checkInOutRes.data) {
                            is CheckInMutation.Data -> EventTicket.from(data.checkIn)
                            is CheckOutMutation.Data -> EventTicket.from(data.checkOut)
                            else -> throw IllegalStateException()
                        }
                    )
                }
            } catch (e: ApolloException) {
                // The exception message is inserted into the localized network problem format.
                val message = String.format(context.getString(R.string.network_problem_format), e.message)
                router.attachMessageDialog(
                    MessageDialogState(
                        message = message,
                        button = MessageDialogState.MessageDialogButton(null) {
                            // A 401 response means the session is no longer authorized
                            if (e is ApolloHttpException && e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                // This signal is sent only when the user presses the dialog's
                                // button, not when the dialog appears.
                                unauthorized.accept(true)
                            }
                        }
                    )
                )
            }
            // Turns the indicator off after either branch, including the dialog paths.
            loading.accept(false)
        }
    }

    /**
     * The presenter supplies the click, refresh and loading streams and draws each state it is
     * given.
     */
    interface CustomerListPresenter {
        val ticketClicks: Observable<EventTicket>
        val loadingConsumer: Consumer<Boolean>
        val refreshEvents: Observable<Any>

        fun render(state: CustomerListUiState)
    }

    /**
     * A null ticket closes the confirm screen without running a mutation. The confirm screen is
     * detached before checkInOut starts.
     */
    inner class CheckInOutConfirmListener : CheckInOutConfirmInteractor.Listener {
        override fun onFinish(ticket: EventTicket?, mode: CheckInOutInteractor.Mode) {
            router.detachCheckInOutConfirm()
            if (ticket != null) {
                checkInOut(mode, ticket)
            }
        }
    }

    /**
     * Removes the result screen once it reports it has finished.
     */
    inner class CheckInOutResultListener : CheckInOutResultInteractor.CheckInOutResultListener {
        override fun onFinished() {
            router.detachCheckInOutResult()
        }
    }

    /**
     * Removes the dialog when it is dismissed.
     */
    inner class MessageDialogListener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.detachMessageDialog()
        }
    }
}
