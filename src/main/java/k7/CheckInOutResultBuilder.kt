/*
 * Builds the check-in/out result screen. inflateView creates the view from the
 * rib_check_in_out_result layout, and build pairs that view with a new interactor, the session and
 * the ticket to produce the router. The dependency supplies the context and the listener that is
 * told when the screen finishes.
 */
package k7

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out_result.CheckInOutResultView
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder

class CheckInOutResultBuilder(
    dependency: CheckInOutResultBuilder.CheckInOutResultDependency
) : ViewBuilder<
        CheckInOutResultView,
        CheckInOutResultRouter,
        CheckInOutResultBuilder.CheckInOutResultDependency
        >(dependency) {

    // Inflates without attaching (false), so the parent only supplies layout parameters; the cast
    // throws if the layout's root is not a CheckInOutResultView.
    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): CheckInOutResultView =
        inflater.inflate(
            R.layout.rib_check_in_out_result,
            parentViewGroup,
            false
        ) as CheckInOutResultView

    fun build(
        parentViewGroup: ViewGroup,
        session: EventSession,
        ticket: EventTicket
    ): CheckInOutResultRouter {
        val interactor = CheckInOutResultInteractor()
        val view = createView(parentViewGroup)
        // The component receives the dependency, interactor, view, session and ticket, with null
        // as its last argument, and its routerProvider yields the router returned to the caller.
        return CheckInOutResultComponentImpl(
            dependency,
            interactor,
            view,
            session,
            ticket,
            null
        ).routerProvider.get()
    }

    interface CheckInOutResultDependency {
        val context: Context

        val listener: CheckInOutResultInteractor.CheckInOutResultListener
    }

    interface CheckInOutResultComponent :
        InteractorBaseComponent<CheckInOutResultInteractor> {
    }
}
