/*
 * Builds the event screen by inflating its view and passing a new interactor, the view and the
 * given event session into an EventComponent, then returning that component's router. The parent
 * supplies the context, root view, screen stack, unauthorized relay and GraphQL client through
 * Dependency.
 */
package event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutBuilder
import com.fenletor.nanfung.ribs.event.EventView
import com.fenletor.nanfung.ribs.root.RootView
import customerlist.CustomerListBuilder
import messagedialog.MessageDialogBuilder
import ticket.form.TicketFormBuilder

class EventBuilder(dependencies: Dependency) :
    ViewBuilder<EventView, EventRouter, EventBuilder.Dependency>(dependencies) {

    interface Dependency {
        fun getContext(): Context
        fun getRootView(): RootView
        fun getScreenStack(): ScreenStack
        fun getUnauthorizedRelay(): Relay<Boolean>
        fun getApolloClient(): ApolloClient
    }

    /**
     * The component also implements the dependency interfaces of the check-in/out, customer list,
     * ticket form and message dialog builders, so it can be handed to those builders to create
     * child screens.
     */
    interface Component : InteractorBaseComponent<EventInteractor>, CheckInOutBuilder.Dependencies,
        CustomerListBuilder.CustomerListDependency, TicketFormBuilder.Dependency, MessageDialogBuilder.Dependency

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EventView {
        // attachToRoot is false, so the view is added to the parent later rather than by the
        // inflater; the cast fails unless the layout root is an EventView.
        return inflater.inflate(R.layout.rib_event, parentViewGroup, false) as EventView
    }

    fun build(parentViewGroup: ViewGroup, eventSession: EventSession): EventRouter {
        val view = createView(parentViewGroup)
        val interactor = EventInteractor()
        return EventComponent(dependency, interactor, view, eventSession, null).routerProvider.get()
    }
}
