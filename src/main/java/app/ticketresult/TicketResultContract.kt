package app.ticketresult

import app.ticketresult.model.TicketResult
import io.reactivex.Observable

interface TicketResultContract {
    /** The ticket result screen: its Back button and the order it shows. */
    interface View {
        fun backClicks(): Observable<Any>
        /**
         * The result's session and order are both non-null, as TicketResult declares them.
         */
        fun bindTicketResult(result: TicketResult)
    }
}
