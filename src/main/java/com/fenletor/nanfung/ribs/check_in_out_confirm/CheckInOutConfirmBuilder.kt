/*
 * Each build creates a new interactor and hands it, together with the view, session and ticket, to
 * a hand-wired component whose router provider creates the router. The only outside dependency is
 * the listener that receives the confirm outcome.
 */
package com.fenletor.nanfung.ribs.check_in_out_confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import session.CheckInOutConfirmRouter

/**
 * Builds the confirm screen that offers checking a ticket picked from the customer list in or out.
 */
class CheckInOutConfirmBuilder(
    dependency: CheckInOutConfirmDependency
) : ViewBuilder<CheckInOutConfirmView, CheckInOutConfirmRouter, CheckInOutConfirmBuilder.CheckInOutConfirmDependency>(dependency) {

    /**
     * Passing false for attachToRoot leaves adding the view to the caller. The cast requires the
     * layout root to be a CheckInOutConfirmView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CheckInOutConfirmView =
        inflater.inflate(R.layout.rib_check_in_out_confirm, parentViewGroup, false) as CheckInOutConfirmView

    fun build(parentViewGroup: ViewGroup, session: EventSession, ticket: EventTicket): CheckInOutConfirmRouter {
        val view = createView(parentViewGroup)
        val interactor = CheckInOutConfirmInteractor()
        // The router comes from the component's provider rather than a direct constructor call.
        return CheckInOutConfirmComponentImpl(dependency, interactor, view, session, ticket).routerProvider.get()
    }

    interface CheckInOutConfirmDependency {
        fun getCheckInOutConfirmListener(): CheckInOutConfirmInteractor.Listener
    }

    interface Component : InteractorBaseComponent<CheckInOutConfirmInteractor>
}
