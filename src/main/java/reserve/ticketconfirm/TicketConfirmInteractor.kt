/*
 * Drives the ticket-confirmation screen. It reacts to order and cancel taps from the presenter and
 * renders the injected session, quantities and order once on activation. Dependencies are
 * field-injected before activation. The loading consumer is taken from the presenter in
 * didBecomeActive, before any tap can start an action that uses it. The interactor is also a
 * coroutine scope, so work started by the actions is tied to its active period.
 */
package reserve.ticketconfirm

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import messagedialog.MessageDialogContract
import ticketstate.PaymentRequest
import ticketstate.TicketConfirmState
import ticket.form.model.QuantityButtonItem
import ticketresult.wiring.TicketResultInteractor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Coroutines launched through this interactor run on the main dispatcher until willResignActive
 * cancels the scope.
 */
class TicketConfirmInteractor: Interactor<TicketConfirmInteractor.TicketConfirmPresenter, TicketConfirmRouter>(), CoroutineScope by MainScope() {

    interface TicketConfirmPresenter {
        fun orderStream(): Observable<PaymentRequest>
        fun loadingConsumer(): Consumer<Boolean>
        fun cancel(): Observable<Any>
        fun render(state: TicketConfirmState)
    }

    @Inject
    lateinit var presenter: TicketConfirmPresenter

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var eventSession: EventSession

    @Inject
    lateinit var priceTagQtyList: ArrayList<QuantityButtonItem>

    @Inject
    lateinit var eventTicketOrder: EventTicketOrder

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var unauthorized: Relay<Boolean>

    /**
     * Not injected, because it is assigned from the presenter in didBecomeActive. Actions must
     * therefore only run after activation.
     */
    lateinit var loading: Consumer<Boolean>
    override fun didBecomeActive(savedInstanceState: Bundle?) {

        loading = presenter.loadingConsumer()

        // Order request
        presenter.orderStream().throttleFirst(1, TimeUnit.SECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { paymentRequest ->
                val completeOrderAction = TicketConfirmAction(this@TicketConfirmInteractor, 0)
                completeOrderAction.accept(paymentRequest)
            }

        // Taps within a second of an accepted one are dropped; a cancel tap asks before the order is
        // cancelled.
        presenter.cancel().throttleFirst(1, TimeUnit.SECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { any ->
                TicketConfirmAction(this@TicketConfirmInteractor, 1).accept(any)
            }

        // Pushes the injected data to the view once per activation.
        presenter.render(TicketConfirmState(
            eventSession,
            priceTagQtyList,
            eventTicketOrder
        ))
    }

    override fun willResignActive() {
        // CoroutineScope.cancel, not the presenter's cancel stream; it cancels any order coroutine
        // still running.
        cancel()
    }

    /**
     * When the message dialog is dismissed, it is removed through the router.
     */
    inner class CloseListener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.detachDialog()
        }
    }

    /**
     * Back from the result screen returns to the bottom of the screen stack.
     */
    inner class BackListener : TicketResultInteractor.Listener {
        override fun onBack() {
            router.popToRoot()
        }
    }
}
