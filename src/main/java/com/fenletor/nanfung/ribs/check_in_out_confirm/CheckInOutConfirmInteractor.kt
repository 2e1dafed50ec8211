/*
 * At activation, works out once the mode and the time to display from the ticket's flags, renders
 * them with the session, and then waits for the first confirm or dismiss click.
 */
package com.fenletor.nanfung.ribs.check_in_out_confirm

import app.checkinout.CheckInOutConfirmViewModel
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import confirmrelay.CheckInOutConfirmContract
import session.CheckInOutConfirmRouter

/**
 * Shows the picked ticket; confirming hands it on with the action it allows (a checked-in ticket
 * is checked out, any other checked in), closing hands on no ticket.
 */
class CheckInOutConfirmInteractor : Interactor<CheckInOutConfirmContract.View, CheckInOutConfirmRouter>() {

    lateinit var presenter: CheckInOutConfirmContract.View
    lateinit var eventSession: EventSession
    lateinit var ticket: EventTicket
    lateinit var listener: Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // The flag is nullable, and null counts as not checked in, which gives CheckIn.
        val mode = if (ticket.isCheckedIn == true) CheckInOutInteractor.Mode.CheckOut else CheckInOutInteractor.Mode.CheckIn
        // For example, a checked-in ticket shows checkedInAt, a ticket only checked out shows
        // checkedOutAt, and a ticket with neither flag true shows no time. When both flags are
        // true, the checked-in time wins.
        val time = when {
            ticket.isCheckedIn == true -> ticket.checkedInAt
            ticket.isCheckedOut == true -> ticket.checkedOutAt
            else -> null
        }
        presenter.render(CheckInOutConfirmViewModel(eventSession, ticket, time))

        presenter.confirmClicks()
            .take(1)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onFinish(ticket, mode) }
        presenter.dismiss()
            .take(1)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { listener.onFinish(null, mode) }
    }

    interface Listener {
        fun onFinish(ticket: EventTicket?, mode: CheckInOutInteractor.Mode)
    }
}
