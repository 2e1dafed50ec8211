/*
 * Builds the calendar RIB by inflating the rib_calendar layout as a CalendarView, then wiring that
 * view, a new CalendarInteractor and the start date into a CalendarComponent whose router is
 * returned.
 */
package app.ribs.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.calendar.CalendarView
import org.threeten.bp.LocalDate

class CalendarBuilder(parent: CalendarBuilder.ParentComponent) :
    ViewBuilder<CalendarView, CalendarRouter, CalendarBuilder.ParentComponent>(parent) {

    /**
     * The parent only has to supply a CalendarInteractor.Listener.
     */
    interface ParentComponent {
        fun getCalendarListener(): CalendarInteractor.Listener
    }

    /**
     * Inflated with attachToRoot false, so the view comes back detached from parentViewGroup and
     * is attached later.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CalendarView =
        (inflater.inflate(R.layout.rib_calendar, parentViewGroup, false) as CalendarView)

    /**
     * Builds the calendar dialog showing and selecting the given date; the component's router is
     * returned.
     */
    fun build(parentViewGroup: ViewGroup, date: LocalDate): CalendarRouter =
        CalendarComponent(dependency, CalendarInteractor(), createView(parentViewGroup), date).routerProvider.get()

    interface Component: InteractorBaseComponent<CalendarInteractor>
}
