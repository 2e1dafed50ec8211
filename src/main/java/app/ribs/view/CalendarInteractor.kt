/*
 * Drives the calendar dialog. Once active, it forwards every date the presenter reports to the
 * listener, turns the first Enter click into a single dismissal, and pushes a state built from
 * selectedDate to the presenter. presenter, listener and selectedDate are lateinit, so all three
 * must be set before didBecomeActive or it throws.
 */
package app.ribs.view

import calendar.CalendarState
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import org.threeten.bp.LocalDate

class CalendarInteractor:
    Interactor<CalendarInteractor.Presenter, CalendarRouter>() {

    interface Presenter {
        fun observeSelectedDate(): Observable<LocalDate>
        fun observeEnterClicks(): Observable<Any>
        fun updateState(state: CalendarState)
    }

    lateinit var presenter: Presenter
    lateinit var listener: Listener

    /**
     * Read only once, in didBecomeActive, so changing it afterwards does not update the view.
     */
    lateinit var selectedDate: LocalDate

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        // Both subscriptions are tied to this interactor through AutoDispose and end when it
        // becomes inactive.
        val selectedDates = presenter.observeSelectedDate().`as`(AutoDispose.autoDisposable<LocalDate>(this))
        selectedDates.subscribe(listener::onDateSelected)

        // Only the first emission is forwarded to the listener
        val enterClicks = presenter.observeEnterClicks().take(1L).`as`(AutoDispose.autoDisposable<Any>(this))
        enterClicks.subscribe { listener.onDismiss() }

        presenter.updateState(CalendarState(selectedDate))
    }

    interface Listener {
        fun onDateSelected(date: LocalDate)
        fun onDismiss()
    }
}
