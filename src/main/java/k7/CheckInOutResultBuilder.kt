package k7

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import ribs.ComponentBase
import ribs.LoginViewBuilder

class CheckInOutResultBuilder(
    dependency: CheckInOutResultDependency
) : LoginViewBuilder<
        CheckInOutResultDependency,
        CheckInOutResultComponent,
        CheckInOutResultView,
        CheckInOutResultRouter,
        CheckInOutResultInteractor
        >(dependency) {

    // attachToRoot is false, so the caller attaches the view. The cast throws ClassCastException
    // if the layout root is not a CheckInOutResultView.
    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): CheckInOutResultView =
        inflater.inflate(
            R.layout.rib_check_in_out_result,
            parentViewGroup,
            false
        ) as CheckInOutResultView

    // Each call creates a new interactor and view. The session and ticket go to the component, and
    // its last argument is null.
    fun build(
        parentViewGroup: ViewGroup,
        session: EventSession,
        ticket: EventTicket
    ): CheckInOutResultRouter {
        val interactor = CheckInOutResultInteractor()
        val view = inflateView(parentViewGroup)
        return CheckInOutResultComponentImpl(
            dependency,
            interactor,
            view,
            session,
            ticket,
            null
        ).routerProvider.get()
    }

    // What the parent must supply: a context and the listener told when the result screen
    // finishes.
    interface CheckInOutResultDependency {
        val context: Context

        val listener: CheckInOutResultInteractor.CheckInOutResultListener
    }

    interface CheckInOutResultComponent :
        ComponentBase<CheckInOutResultInteractor> {
    }
}
