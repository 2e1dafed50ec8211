/*
 * Runs one ticket search and, when exactly one ticket matches, sends a check-in or check-out
 * mutation through Apollo, reporting every outcome through the interactor's router. invoke wraps
 * search, turns an ApolloException into a message dialog, and then switches loading off. search
 * returns false only after it has itself cleared loading and handed off to the ticket list.
 * Network calls run on the RxJava io scheduler, and mapping query data to tickets runs on the
 * computation scheduler.
 */
package checkinout

import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CheckInMutation
import com.fenletor.nanfung.graphql.CheckOutMutation
import com.fenletor.nanfung.graphql.EventTicketsQuery
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo3.api.Optional
import messagedialog.MessageDialogState.MessageDialogButton
import messagedialog.MessageDialogState
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A null searchText sends the query with an absent query argument.
 */
class CheckInOutSearch(private val interactor: CheckInOutInteractor, private val searchText: String?) {

    suspend operator fun invoke() {
        try {
            // false means search already switched loading off, so the final accept(false) is
            // skipped.
            if (!search()) return
        } catch (e: ApolloException) {
            val message = String.format(interactor.context.getString(R.string.network_problem_format), e.message)
            val onClick: (() -> Unit) = {
                if (e is ApolloHttpException && e.statusCode == 401) {
                    interactor.unauthorized.accept(true)
                }
            }
            interactor.router.showMessage(
                MessageDialogState(
                    message = message,
                    button = MessageDialogButton(text = null, onClick = onClick)
                )
            )
        }

        // Runs after a shown result or any ApolloException; other exceptions propagate and leave
        // loading on.
        interactor.loading.accept(false)
    }

    // Returns false when loading has already been stopped.
    private suspend fun search(): Boolean {
        // single() requires the flow to emit exactly one response; it throws otherwise.
        val queryRes = withContext(Schedulers.io().asCoroutineDispatcher()) {
            interactor.apolloClient.query(
                EventTicketsQuery(
                    eventId = Optional.Present(interactor.eventSession.eventId),
                    sessionId = Optional.Present(interactor.eventSession.id),
                    query = searchText?.let { Optional.Present(it) } ?: Optional.Absent)
            ).toFlow().single()
        }

        if (queryRes.hasErrors()) {
            // Error messages are joined with joinToString's default ", " separator, so errors "A"
            // and "B" show as "A, B".
            val message = requireNotNull(queryRes.errors).joinToString { it.message }
            interactor.router.showMessage(
                MessageDialogState(
                    message = message,
                    button = MessageDialogButton(text = null, onClick = null)
                )
            )
            // Returning true lets invoke switch loading off after the dialog is shown.
            return true
        }

        val eventTickets = withContext(Schedulers.computation().asCoroutineDispatcher()) {
            // dataAssertNoErrors is reached only after hasErrors returned false above.
            EventTicket.from(queryRes.dataAssertNoErrors.getEventTickets)
        }

        if (eventTickets.isEmpty()) {
            val message = interactor.context.getString(R.string.no_matching_tickets_found)
            interactor.router.showMessage(
                MessageDialogState(
                    message = message,
                    button = MessageDialogButton(text = null, onClick = null)
                )
            )
            return true
        }

        // When several tickets match, loading is cleared first and the list screen takes over;
        // returning false stops invoke from clearing it again.
        if (eventTickets.size > 1) {
            interactor.loading.accept(false)
            interactor.router.showTicketList(
                eventSession = interactor.eventSession,
                list = eventTickets,
                mode = interactor.mode
            )
            return false
        }

        val ticket = eventTickets.first()

        val error = when {
            // A null isCheckedIn counts as not checked in, so check-in goes ahead and check-out is
            // refused.
            interactor.mode == CheckInOutInteractor.Mode.CheckIn && ticket.isCheckedIn == true -> R.string.checkedIn_error
            interactor.mode == CheckInOutInteractor.Mode.CheckOut && ticket.isCheckedIn != true -> R.string.checkedOut_error
            else -> null
        }?.let { interactor.context.getString(it) }

        if (error != null) {
            interactor.router.showMessage(
                MessageDialogState(
                    message = error,
                    button = MessageDialogButton(text = null, onClick = null)
                )
            )
            return true
        }

        val checkInOutRes = withContext(Schedulers.io().asCoroutineDispatcher()) {
            interactor.apolloClient.run {
                // Mode picks the mutation; both mutations take the same event, session and ticket
                // code.
                when (interactor.mode) {
                    CheckInOutInteractor.Mode.CheckIn -> mutation(CheckInMutation(
                        eventId = interactor.eventSession.eventId,
                        sessionId = interactor.eventSession.id,
                        ticketCode = ticket.ticketCode
                    )).toFlow().single()
                    CheckInOutInteractor.Mode.CheckOut -> mutation(CheckOutMutation(
                        eventId = interactor.eventSession.eventId,
                        sessionId = interactor.eventSession.id,
                        ticketCode = ticket.ticketCode
                    )).toFlow().single()
                }
            }
        }

        if (checkInOutRes.hasErrors()) {
            val message = requireNotNull(checkInOutRes.errors).joinToString { it.message }
            interactor.router.showMessage(
                MessageDialogState(
                    message = message,
                    button = MessageDialogButton(text = null, onClick = null)
                )
            )
            return true
        }

        // The concrete data type tells which mutation answered, so the updated ticket comes from
        // checkIn or checkOut.
        val ticketUpdated = when (val it = checkInOutRes.data) {
            is CheckInMutation.Data -> EventTicket.from(it.checkIn)
            is CheckOutMutation.Data -> EventTicket.from(it.checkOut)
            else -> throw IllegalStateException()
        }

        // showTicket replaces any earlier result overlay with the updated ticket.
        interactor.router.showTicket(interactor.eventSession, ticketUpdated)
        return true
    }
}
