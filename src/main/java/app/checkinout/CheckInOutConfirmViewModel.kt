/*
 * Holds the session, ticket and optional time for a check-in or check-out confirmation, with value
 * equality over all three, so instances holding equal values compare equal and hash alike.
 */
package app.checkinout

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket

class CheckInOutConfirmViewModel(val eventSession: EventSession, val ticket: EventTicket, val time: Long?) {
    override fun toString(): String {
        return ("CheckInOutConfirmViewModel(eventSession=" + this.eventSession + ", ticket=" + this.ticket
                + ", time=" + this.time + ')')
    }

    override fun hashCode(): Int {
        // A null time adds 0, so two instances without a time still produce the same hash.
        return ((this.eventSession.hashCode() * 31 + this.ticket.hashCode()) * 31 + (this.time?.hashCode() ?: 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInOutConfirmViewModel) return false
        return this.eventSession == other.eventSession && this.ticket == other.ticket && this.time == other.time
    }
}
