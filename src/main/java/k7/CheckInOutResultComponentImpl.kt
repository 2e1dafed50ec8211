/*
 * Wires the result screen's interactor by hand. inject sets the view as presenter, the
 * dependency's context and listener, and the session and ticket passed in. routerProvider makes
 * the router from the view, the constructor's interactor and this component.
 */
package k7

import app.inject.DoubleCheck
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out_result.CheckInOutResultView
import com.uber.rib.core.Interactor_MembersInjector
import javax.inject.Provider

/**
 * Hand-wired component of the result screen: the view is the presenter, the router is built once.
 * The last constructor argument is not used.
 */
class CheckInOutResultComponentImpl(
    private val dependency: CheckInOutResultBuilder.CheckInOutResultDependency,
    interactor: CheckInOutResultInteractor,
    private val view: CheckInOutResultView,
    private val session: EventSession,
    private val ticket: EventTicket,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : CheckInOutResultBuilder.CheckInOutResultComponent {

    /**
     * The lambda captures the interactor given to the constructor; inject receives its interactor
     * as a separate argument.
     */
    val routerProvider: Provider<CheckInOutResultRouter> =
        DoubleCheck.provider(Provider { CheckInOutResultRouter(view, interactor, this) })

    override fun inject(interactor: CheckInOutResultInteractor) {
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.context = dependency.context
        interactor.eventSession = session
        interactor.ticket = ticket
        // The listener comes from the parent's dependency; when the parent is the customer list,
        // that is the interactor's CheckInOutResultListener.
        interactor.listener = dependency.listener
    }
}
