package app.events

import android.content.Context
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
    w6.d_2<
            EventsInteractor.Presenter,
            EventsRouter
            >(), CoroutineScope {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    interface Presenter {
        fun getEventSessionStream(): q8.h_2<EventSession>
        fun getDebounceStream(): q8.h_2<Any>
        fun getLoadingSubject(): v8.b_2<Boolean>
        fun showEvents(state: EventsViewState)
    }
    
    lateinit var presenter: Presenter
    lateinit var eventsDate: q8.h_2<ib.g_2>
    lateinit var apolloClient: a2.b_2
    lateinit var loading: v8.b_2<Boolean>
    lateinit var context: Context
    lateinit var unauthorized: d6.d_2<Boolean>

    private var updateJob: Job? = null
    private var sessionSubscription: t8.b_2? = null
    // Last loaded sessions; null until the first successful fetch, which makes that fetch render
    // without a diff.
    val eventSessions = AtomicReference<List<EventSession>?>(null)
    // Every subscription below is bound to this interactor's lifecycle, so none outlive detach.
    override fun c(savedState: w6.b_2?) {
        loading = presenter.getLoadingSubject()

        // Each stream is disposed together with this interactor's scope
        eventsDate
            .b(u6.e_2(a9.a_2(u6.c_2(this))))
            .a { date ->
                launch { FetchEventsCoroutine(this@EventsInteractor, date).fetchEvents() }
                // Each date change refetches once and replaces any live session subscription with
                // one for the new date.
                subscribeToEventSessions(date)
            }

        // The first emission is skipped, so only later signals trigger a refetch of the current
        // date.
        presenter.getDebounceStream()
            .g(1L)
            .b(u6.e_2(a9.a_2(u6.c_2(this))))
            .a { launch { FetchEventsCoroutine(this@EventsInteractor, eventsDate.c()).fetchEvents() } }

        // Session events are throttled to one second before a delayed resubscribe is scheduled.
        presenter.getEventSessionStream()
            .k(1L, TimeUnit.SECONDS)
            .b(u6.e_2(a9.a_2(u6.c_2(this))))
            .a { launch { SessionRefreshCoroutine(this@EventsInteractor).refresh() } }

        // The dialog is attached on the main thread because this flag can be raised from a
        // background thread.
        unauthorized
            .f(s8.a_2.a())
            .b(u6.e_2(a9.a_2(u6.c_2(this))))
            .a {
                f().attachUnauthorizedDialog(ParentListener())
            }
    }

    override fun h() {
        // Cancels every coroutine launched from this scope, including pending refreshes.
        cancel()
    }

    inner class ParentListener: MessageDialogContract.Listener {
        override fun onDismiss() {
            f().detachMessageDialog()
        }
    }

    // Only one session subscription lives at a time: the old job and subscription are dropped
    // first.
    fun subscribeToEventSessions(date: ib.g_2) {
        updateJob?.cancel()
        sessionSubscription?.dispose()

        val sessionUpdates = a2.a_2(
            apolloClient,
            UpdatedEventSessionSubscription(date.toString())
        )
            .a()
            .asFlowable(Schedulers.io().asCoroutineDispatcher())

        // On error the subscription is retried after a delay
        val subscriber = g9.a_2<Any>(
            { launch { FetchEventsCoroutine(this@EventsInteractor, date).fetchEvents() } },
            { updateJob = launch { SessionRefreshCoroutine(this@EventsInteractor).refresh() } },
            x8.a_2.c,
            b9.b_2.INSTANCE
        )
        // The subscription is recorded so the next call can dispose it.
        u6.h_2(sessionUpdates, a9.a_2(u6.c_2(this))).b(subscriber)
        sessionSubscription = subscriber
    }
}
