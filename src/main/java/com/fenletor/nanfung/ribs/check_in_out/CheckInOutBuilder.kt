/*
 * Assembles the check-in/out screen. It inflates the view, creates the interactor, and passes both
 * to a Dagger component together with the session and mode. It then returns the component's
 * router. The parent supplies the values listed in Dependencies.
 */
package com.fenletor.nanfung.ribs.check_in_out

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import checkinout.CheckInOutRouter
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import io.reactivex.Observable
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.root.RootView
import k7.CheckInOutResultBuilder
import customerlist.CustomerListBuilder
import messagedialog.MessageDialogBuilder

class CheckInOutBuilder(
        dependency: Dependencies
) : ViewBuilder<CheckInOutView, CheckInOutRouter, CheckInOutBuilder.Dependencies>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CheckInOutView {
        // Passing false leaves attaching to the caller. The cast requires the layout's root
        // element to be a CheckInOutView.
        return inflater.inflate(R.layout.rib_check_in_out, parentViewGroup, false) as CheckInOutView
    }

    /**
     * Each call inflates a new view and creates a new interactor. The component is given the event
     * session and mode so they can be injected into this screen's objects.
     */
    fun build(parentViewGroup: ViewGroup, eventSession: EventSession, mode: CheckInOutInteractor.Mode): CheckInOutRouter {
        val view = createView(parentViewGroup)
        val interactor = CheckInOutInteractor()
        return DaggerCheckInOutComponent.create(dependency, interactor, view, eventSession, mode).routerProvider.get()
    }

    /**
     * Values the parent must provide, including the Apollo client, relays for refresh and
     * unauthorized signals, and the stream of event session updates.
     */
    interface Dependencies {

        val context: Context

        val rootView: RootView

        val screenStack: ScreenStack

        val refreshRelay: Relay<Boolean>

        val unauthorizedRelay: Relay<Boolean>

        val apolloClient: ApolloClient

        val eventSessionStream: Observable<EventSession>
    }

    /**
     * Extending the child builders' dependency interfaces lets this component be handed directly
     * to the result, message dialog and customer list builders.
     */
    interface Component : InteractorBaseComponent<CheckInOutInteractor>, CheckInOutResultBuilder.CheckInOutResultDependency, MessageDialogBuilder.Dependency, CustomerListBuilder.CustomerListDependency
}
