package app.ribs.view

import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.ribs.calendar.CalendarView

/**
 * Connects the CalendarView, CalendarInteractor and component for the dialog.
 */
class CalendarRouter(
    view: CalendarView,
    interactor: CalendarInteractor,
    component: CalendarBuilder.Component
) : ViewRouter<
    CalendarView,
    CalendarInteractor,
>(view, interactor, component)
