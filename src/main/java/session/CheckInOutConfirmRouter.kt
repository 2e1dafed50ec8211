package session

import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmBuilder
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmInteractor
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmView
import com.uber.rib.core.ViewRouter

/**
 * Router of the check-in/out confirm screen; it has no children.
 */
class CheckInOutConfirmRouter(
    view: CheckInOutConfirmView,
    interactor: CheckInOutConfirmInteractor,
    component: CheckInOutConfirmBuilder.Component
) : ViewRouter<CheckInOutConfirmView, CheckInOutConfirmInteractor>(view, interactor, component)
