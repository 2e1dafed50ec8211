package k7

import ribs.ChildRouter

/**
 * Binds this view, interactor and component as a child router, with no behaviour of its own.
 */
class CheckInOutResultRouter(
    view: CheckInOutResultView,
    interactor: CheckInOutResultInteractor,
    component: CheckInOutResultBuilder.CheckInOutResultComponent
) : ChildRouter<
        CheckInOutResultView,
        CheckInOutResultInteractor,
        CheckInOutResultBuilder.CheckInOutResultComponent
        >(view, interactor, component)
