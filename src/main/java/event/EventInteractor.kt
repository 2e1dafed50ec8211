/*
 * Drives the event screen. It renders the current event session, sends throttled presenter clicks
 * and relay signals to InteractorAction handlers, and keeps the session current through a GraphQL
 * subscription. Each response is converted off the main thread, stored in eventSession and pushed
 * to eventSessionRelay. A stream error reopens the subscription after a delay, and an Unauthorized
 * error reopens it at once. RxJava work ends with the interactor through autoDispose, while
 * coroutines run in a MainScope that is cancelled when the interactor resigns.
 */
package event

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import com.fenletor.nanfung.model.EventSession
import state.EventSessionState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor.Mode
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.withContext
import messagedialog.MessageDialogContract
import java.util.concurrent.TimeUnit

/**
 * Coordinates Business Logic for the event screen.
 */
class EventInteractor : Interactor<EventInteractor.Presenter, EventRouter>(), CoroutineScope by MainScope() {

    lateinit var presenter: Presenter

    lateinit var eventSession: EventSession
    lateinit var apolloClient: ApolloClient
    lateinit var eventSessionRelay: Relay<EventSession>
    lateinit var unauthorized: Relay<Boolean>
    lateinit var refresh: Relay<Boolean>

    lateinit var loading: Consumer<Boolean>

    @JvmField var subscriptionJob: Job? = null
    private var subscriptionDisposable: Disposable? = null

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        loading = presenter.getLoadingConsumer()
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap does not start the action twice.
        presenter.getCheckInClicks().throttleFirst(1L, TimeUnit.SECONDS).autoDispose(this).subscribe(InteractorAction(this, 0))
        presenter.getCheckOutClicks().throttleFirst(1L, TimeUnit.SECONDS).autoDispose(this).subscribe(InteractorAction(this, 1))
        presenter.getCustomerListClicks().throttleFirst(1L, TimeUnit.SECONDS).autoDispose(this).subscribe(InteractorAction(this, 2))
        presenter.getReserveOfflineTicketsClicks().throttleFirst(1L, TimeUnit.SECONDS).autoDispose(this).subscribe(InteractorAction(this, 3))

        // Relay values can arrive on any thread, so they are moved to the main thread before they
        // are handled.
        unauthorized
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(InteractorAction(this, 4))

        refresh
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(InteractorAction(this, 5))

        presenter.showEvent(EventSessionState(eventSession))

        // The subscription opens after the first render, so the screen shows the passed session
        // before any update arrives.
        eventSessionSubscription(eventSession.eventDate, eventSession.id)
    }

    override fun willResignActive() {
        // Cancels the whole MainScope, which stops pending updates and retries; a cancelled scope
        // starts no further coroutines.
        cancel()
    }

    private fun authenticationResult(unauthorized: Boolean) {
        if (unauthorized) {
            router.detachMessageDialog()
        }
    }

    private fun sessionStatusResult() {
        router.showEventSession(eventSession, Mode.CheckIn)
    }

    fun updateRTSession(response: ApolloResponse<UpdatedEventSessionSubscription.Data>) {
        subscriptionJob = launch {
            val errors = response.errors
            if (errors != null) {
                // The match ignores case, so "unauthorized" and "UNAUTHORIZED" both count;
                // processing still goes on to the data below.
                if (errors.any { it.message.uppercase() == "Unauthorized".uppercase() }) {
                    refreshSession(eventSession.id)
                }
            }
            val data = response.data ?: return@launch
            // Conversion runs on the computation pool; the assignment and relay push after it
            // resume on the main dispatcher.
            val session = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                EventSession.from(data.updatedEventSession)
            }
            eventSession = session
            eventSessionRelay.accept(session)
        }
    }

    private fun refreshResult() {
        refreshSession(eventSession.id, true)
    }

    /**
     * Reopens the subscription for the given id, using the date of the current session.
     */
    private fun refreshSession(id: Int, refresh: Boolean = false) {
        launch {
            eventSessionSubscription(eventSession.eventDate, id)
        }
    }

    fun eventSessionSubscription(eventDate: String, id: Int) {
        // Cancelling the previous update job and disposing the old stream keeps only one
        // subscription alive, so a stale response cannot overwrite a newer session.
        subscriptionJob?.cancel()
        subscriptionDisposable?.dispose()
        val subscription = UpdatedEventSessionSubscription(
            date = eventDate,
            sessionId = Optional.presentIfNotNull(id)
        )
        // The flow is collected on the IO pool and disposed with the interactor; any stream error
        // schedules retrySubscription with the same date and id.
        subscriptionDisposable = apolloClient.subscription(subscription)
            .toFlow()
            .asFlowable(Schedulers.io().asCoroutineDispatcher())
            .autoDispose(this)
            .subscribe(
                { response -> updateRTSession(response) },
                { launch { retrySubscription(eventDate, id) } }
            )
    }

    // Re-opens the subscription five seconds after it failed.
    suspend fun retrySubscription(eventDate: String, id: Int) {
        delay(5000)
        eventSessionSubscription(eventDate, id)
    }

    interface Presenter {
        fun getCustomerListClicks(): Observable<Any>
        fun showEvent(event: EventSessionState)
        fun getLoadingConsumer(): Consumer<Boolean>
        fun getCheckInClicks(): Observable<Any>
        fun getCheckOutClicks(): Observable<Any>
        fun getReserveOfflineTicketsClicks(): Observable<Any>
    }

    inner class Listener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.detachMessageDialog()
        }
    }
}
