package app.ribs.view

import com.uber.rib.core.ViewRouter
import com.fenletor.nanfung.ribs.calendar.CalendarView

/**
 * Connects the CalendarView, DialogInteractor and component for the dialog.
 */
class DialogRouter(
    view: CalendarView,
    interactor: DialogInteractor,
    component: DialogParentComponent.Component
) : ViewRouter<
    CalendarView,
    DialogInteractor,
>(view, interactor, component)
