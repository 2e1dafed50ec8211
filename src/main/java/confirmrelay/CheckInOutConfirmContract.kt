/*
 * Describes the confirm screen's view: it draws a view model, and it exposes dismiss and confirm
 * taps as streams.
 */
package confirmrelay

import app.checkinout.CheckInOutConfirmViewModel
import io.reactivex.Observable

/**
 * Presenter of the check-in/out confirm screen.
 */
interface CheckInOutConfirmContract {
    interface View {
        fun render(state: CheckInOutConfirmViewModel)

        fun dismiss(): Observable<Any>

        fun confirmClicks(): Observable<Any>
    }
}
