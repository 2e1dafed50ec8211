/*
 * Drives the events screen. Each date from eventsDate starts a fetch and a live session
 * subscription, refresh emissions refetch, and a cleared unauthorized flag reopens the
 * subscription. Coroutines run in a main-thread MainScope that willResignActive cancels, and every
 * Rx stream is auto-disposed with the interactor. eventSessions keeps the last shown list so that
 * each fetch can diff against it. fetchJob, updateJob and sessionSubscription hold the current
 * date fetch, the pending retry and the live subscription so each can be replaced.
 */
package app.events

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import org.threeten.bp.LocalDate
import rx.subscribers.LambdaSubscriber
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import com.fenletor.nanfung.model.EventSession
import eventsstate.EventsViewState
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable
import messagedialog.MessageDialogContract
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

@Suppress("NAME_SHADOWING")

class EventsInteractor:
    Interactor<
            EventsInteractor.Presenter,
            EventsRouter
            >(), CoroutineScope {
    // MainScope runs launched coroutines on the main thread under a SupervisorJob, so one failing
    // child doesn't cancel its siblings.
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    interface Presenter {
        val eventSessionStream: Observable<EventSession>
        val refreshStream: Observable<Any>
        val loadingConsumer: Consumer<Boolean>
        fun showEvents(state: EventsViewState)
    }
    
    // These lateinit properties must be assigned before didBecomeActive or any fetch reads them;
    // otherwise reading one throws UninitializedPropertyAccessException.
    lateinit var presenter: Presenter
    lateinit var eventsDate: Observable<LocalDate>
    lateinit var apolloClient: ApolloClient
    // Assigned from the presenter in didBecomeActive. Each fetch sets it to true before loading
    // and back to false afterwards.
    lateinit var loading: Consumer<Boolean>
    lateinit var context: Context
    lateinit var unauthorized: Relay<Boolean>

    // The pending resubscribe launched after a subscription error. It is cancelled whenever a new
    // subscription starts.
    @JvmField var updateJob: Job? = null
    private var fetchJob: Job? = null
    private var sessionSubscription: Disposable? = null
    // Null until the first successful fetch. Each fetch diffs the new list against this one and
    // then replaces it.
    val eventSessions = AtomicReference<List<EventSession>?>(null)
    override fun didBecomeActive(savedState: Bundle?) {
        loading = presenter.loadingConsumer

        // Each stream is disposed together with this interactor's scope
        eventsDate
            .autoDispose(this)
            .subscribe { date ->
                fetchJob?.cancel()
                fetchJob = launch { FetchEventsCoroutine(this@EventsInteractor, date).fetchEvents() }
                // Each date change cancels the previous date's fetch, refetches once and replaces
                // any live session subscription with one for the new date.
                subscribeToEventSessions(date)
            }

        // The first refresh emission is skipped. Each later one fetches for the date that
        // blockingFirst takes from eventsDate, and that fetch isn't stored in fetchJob, so a date
        // change doesn't cancel it.
        presenter.refreshStream
            .skip(1)
            .autoDispose(this)
            .subscribe { launch { FetchEventsCoroutine(this@EventsInteractor, eventsDate.blockingFirst()).fetchEvents() } }

        // Session taps are throttled to one per second; a tap opens that session's event screen.
        presenter.eventSessionStream
            .throttleFirst(1L, TimeUnit.SECONDS)
            .autoDispose(this)
            .subscribe(EventsActionConsumer(this, 2))

        // Observed on the main thread because this flag can be raised from a background thread;
        // false (a renewed token) reopens the session subscription.
        unauthorized
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe {
                if (!it) subscribeToEventSessions(eventsDate.blockingFirst())
            }
    }

    // Cancels the whole MainScope, which stops in-flight fetches and any pending retry delay.
    override fun willResignActive() {
        cancel()
    }

    // Dismissing the message dialog detaches it through the router.
    inner class ParentListener: MessageDialogContract.Listener {
        override fun onDismiss() {
            router.detachMessageDialog()
        }
    }

    // The pending retry is cancelled and the old subscriber disposed first, so updates for a
    // previous date can't start fetches once a new subscription exists.
    fun subscribeToEventSessions(date: LocalDate) {
        updateJob?.cancel()
        sessionSubscription?.dispose()

        // The Apollo subscription flow is bridged to an Rx Flowable that is collected on an
        // IO-backed dispatcher.
        val sessionUpdates = apolloClient
            .subscription(
            UpdatedEventSessionSubscription(date.toString())
        )
            .toFlow()
            .asFlowable(Schedulers.io().asCoroutineDispatcher())

        // On error the subscription is retried after a delay
        val subscriber = LambdaSubscriber<Any>(
            { launch { FetchEventsCoroutine(this@EventsInteractor, date).fetchEvents() } },
            { updateJob = launch { SessionRefreshCoroutine(this@EventsInteractor).refresh() } },
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        // Every update refetches the whole day's list rather than patching it. Completion does
        // nothing, and RequestMax requests items without bound.
        sessionUpdates.autoDispose(this).subscribe(subscriber)
        // Kept so that the next call can dispose it.
        sessionSubscription = subscriber
    }
}
