/*
 * Drives the ticket form screen's logic. When it becomes active, it subscribes TicketFormConsumer
 * to session updates, scan clicks and next requests, and it renders the injected session. The
 * class is its own coroutine scope on the main dispatcher. The consumer and ScannerListener launch
 * into that scope, and it is cancelled when the interactor resigns. ScannerListener reacts to
 * scanner results, and MessageDialogListener dismisses the dialog through the router.
 */
package ticket.form

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.model.EventSession
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import messagedialog.MessageDialogContract
import scanner.ScannerInteractor
import ticket.form.model.NextRequest
import ticket.form.model.QuantityButtonItem
import ticket.form.model.TicketFormState
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TicketFormInteractor : Interactor<TicketFormInteractor.Presenter,
        TicketFormRouter>(), CoroutineScope by MainScope() {
    // Presenter
    interface Presenter {
        val ticketCounts: Observable<ArrayList<QuantityButtonItem>>
        fun getLoadingConsumer(): Consumer<Boolean>
        fun getScanClicks(): Observable<String>
        fun render(data: TicketFormState)
        fun next(): Observable<NextRequest>
    }

    @Inject
    internal lateinit var presenter: Presenter

    @Inject
    internal lateinit var context: Context

    /**
     * Injected at build time and replaced by each session update from eventSessionObservable; the
     * next-request path reads its code and eventCode.
     */
    @Inject
    internal lateinit var eventSession: EventSession
    @Inject
    internal lateinit var eventSessionObservable: @JvmSuppressWildcards Observable<EventSession>
    @Inject
    internal lateinit var apolloClient: ApolloClient

    @Inject
    internal lateinit var unauthorized: @JvmSuppressWildcards Relay<@JvmSuppressWildcards Boolean>
    /**
     * Not injected; it is set in didBecomeActive, so reading it earlier throws.
     */
    internal lateinit var loading: @JvmSuppressWildcards Consumer<@JvmSuppressWildcards Boolean>
    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)

        // Wired to the presenter's loading consumer.
        this.loading = presenter.getLoadingConsumer()

        // The streams below are disposed through autoDispose when the interactor deactivates.
        eventSessionObservable.autoDispose(this).subscribe(TicketFormConsumer(this, 0))

        // Scan clicks
        presenter.getScanClicks().debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).autoDispose(this).subscribe(TicketFormConsumer(this, 1))

        presenter.ticketCounts.debounce(1, TimeUnit.SECONDS).autoDispose(this).subscribe { }

        // Next Stream
        presenter.next().debounce(1, TimeUnit.SECONDS).autoDispose(this).subscribe(TicketFormConsumer(this, 2))

        // Renders straight away, while the session consumer renders from a launched coroutine, so
        // that render is posted to the main thread rather than run inline.
        presenter.render(TicketFormState(eventSession))
    }

    override fun willResignActive() {
        super.willResignActive()
        // Cancels the main scope, which cancels pending coroutines launched on it, such as order
        // creation and member checks. The scope is not recreated, so later launch calls on it
        // start already cancelled.
        cancel()
    }

    // region ScannerListener
    inner class ScannerListener : ScannerInteractor.ActionListener {
        override fun onFinished(text: String?) {
            launch {
                router.detachScanner()
                // A null text only hides loading; otherwise the code is checked with the server.
                text?.let { this@TicketFormInteractor.launch { CheckMemberCoroutine(this@TicketFormInteractor, it)() } }
            }
        }
    }
    // endregion

    // region MessageDialogListener
    inner class MessageDialogListener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.dismiss()
        }
    }
    // endregion
}
