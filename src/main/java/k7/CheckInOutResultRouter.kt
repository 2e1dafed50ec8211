/*
 * Router for the result screen; it joins the view, interactor and component and adds no routing of
 * its own.
 */
package k7

import com.fenletor.nanfung.ribs.check_in_out_result.CheckInOutResultView
import com.uber.rib.core.ViewRouter

class CheckInOutResultRouter(
    view: CheckInOutResultView,
    interactor: CheckInOutResultInteractor,
    component: CheckInOutResultBuilder.CheckInOutResultComponent
) : ViewRouter<
        CheckInOutResultView,
        CheckInOutResultInteractor
        >(view, interactor, component)
