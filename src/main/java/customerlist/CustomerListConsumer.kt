/*
 * Receives each new event session and turns it into a list update. The work runs as a coroutine on
 * the interactor's main scope. It narrows the new tickets to an active filter, computes a
 * RecyclerView diff on the computation scheduler, stores the new session back on the interactor
 * and renders the result.
 */
package customerlist

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventSession
import customerlist.adapter.TicketDiffCallback
import customerlist.model.CustomerListUiState
import customerlist.model.TicketListState
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import com.google.common.base.Optional

class CustomerListConsumer(private val interactor: CustomerListInteractor) :
    Consumer<EventSession> {

    /**
     * While a ticket filter is active, keeps only the tickets of [newEventSession]
     * that are already listed, then renders them with the diff against the current list.
     */
    override fun accept(newEventSession: EventSession) {
        // Runs on the interactor's main scope, so its fields are read and written on the main
        // thread. Once willResignActive cancels that scope, this launch does nothing.
        interactor.launch {
            // The list being diffed against is the filter list if one is set, otherwise the
            // tickets of the previously stored session, which may be null.
            val currentTickets = interactor.eventTickets.orNull() ?: interactor.eventSession.eventTickets
            var newTickets = newEventSession.eventTickets

            // The filter keeps only the tickets whose ids were already listed, and the filter
            // itself is replaced by the result. For example, with a filter of ids 3 and 7 and a
            // new session holding 1, 3, 7 and 9, the list becomes 3 and 7, and a ticket missing
            // from a later session also drops out of the filter.
            if (interactor.eventTickets.orNull() != null && currentTickets != null) {
                val tickets = newTickets
                if (tickets != null) {
                    val filtered = tickets.filter { ticket ->
                        currentTickets.any { it.ticketId == ticket.ticketId }
                    }
                    newTickets = filtered
                    interactor.eventTickets = Optional.of(filtered)
                }
            }

            // The diff is null whenever either list is null, so the state then carries the list
            // without a diff.
            val diffResult = withContext(Schedulers.computation().asCoroutineDispatcher()) {
                val tickets = newTickets
                if (currentTickets != null && tickets != null)
                    DiffUtil.calculateDiff(TicketDiffCallback(currentTickets, tickets))
                else
                    null
            }

            // The session is replaced only after the diff, so the next update falls back to this
            // session's tickets.
            interactor.eventSession = newEventSession
            interactor.presenter.render(
                CustomerListUiState(
                    newEventSession,
                    TicketListState(newTickets, diffResult),
                    interactor.mode.orNull()
                )
            )
        }
    }
}
