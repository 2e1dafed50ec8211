/*
 * Carries the session and ticket given to the builder into the interactor at inject time, together
 * with the parent's confirm listener.
 */
package com.fenletor.nanfung.ribs.check_in_out_confirm

import app.inject.DoubleCheck
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.uber.rib.core.Interactor_MembersInjector
import javax.inject.Provider
import session.CheckInOutConfirmRouter

/**
 * Hand-wired component of the confirm screen: the view is the presenter, the router is built once.
 */
class CheckInOutConfirmComponentImpl(
    private val dependency: CheckInOutConfirmBuilder.CheckInOutConfirmDependency,
    interactor: CheckInOutConfirmInteractor,
    private val view: CheckInOutConfirmView,
    private val session: EventSession,
    private val ticket: EventTicket
) : CheckInOutConfirmBuilder.Component {

    /**
     * The lambda runs only on the first get(). It passes this component to the router as its
     * component, and later calls return that first router.
     */
    val routerProvider: Provider<CheckInOutConfirmRouter> = DoubleCheck.provider(Provider { CheckInOutConfirmRouter(view, interactor, this) })

    override fun inject(interactor: CheckInOutConfirmInteractor) {
        // The view fills both the RIBs base presenter and the interactor's presenter field.
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.eventSession = session
        interactor.ticket = ticket
        interactor.listener = dependency.getCheckInOutConfirmListener()
    }
}
