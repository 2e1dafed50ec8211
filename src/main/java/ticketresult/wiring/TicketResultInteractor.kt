/*
 * Shows one paid order with its session, and forwards each Back tap to the parent's listener until
 * the interactor is deactivated.
 */
package ticketresult.wiring

import app.ticketresult.TicketResultContract
import app.ticketresult.model.TicketResult
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor

/** Shows the paid order; Back is passed on to [listener]. */
class TicketResultInteractor : Interactor<TicketResultContract.View, TicketResultRouter>() {

    /**
     * All four fields must be set before activation, because didBecomeActive reads them and an
     * unset lateinit field throws.
     */
    lateinit var presenter: TicketResultContract.View
    lateinit var eventSession: EventSession
    lateinit var order: EventTicketOrder
    lateinit var listener: Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // Rendered once per activation from the two injected values.
        presenter.bindTicketResult(TicketResult(eventSession, order))
        presenter.backClicks()
            .autoDispose(this)
            .subscribe { listener.onBack() }
    }

    interface Listener {
        fun onBack()
    }
}
