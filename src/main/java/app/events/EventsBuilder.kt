/*
 * Builds the events screen. It inflates the view, creates a new interactor and gets the router
 * from a component assembled from the parent's dependencies and an Apollo client. The parent scope
 * must supply a context, root view, screen stack, date stream and unauthorized relay.
 */
package app.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo3.ApolloClient
import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.events.EventsView
import com.fenletor.nanfung.ribs.root.RootView
import event.EventBuilder
import messagedialog.MessageDialogBuilder

class EventsBuilder(dependency: ParentComponent) :
    ViewBuilder<EventsView, EventsRouter, EventsBuilder.ParentComponent>(dependency) {
    /**
     * What the parent scope has to provide before this screen can be built.
     */
    interface ParentComponent {
        fun getContext(): Context
        fun getRootView(): RootView
        fun getScreenStack(): ScreenStack
        fun getEventsDateStream(): Observable<LocalDate>
        fun getUnauthorizedSubject(): Relay<Boolean>
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EventsView {
        // attachToRoot is false, so the view is returned unattached and the router decides when to
        // add it.
        return inflater.inflate(R.layout.rib_events, parentViewGroup, false) as EventsView
    }

    /**
     * Exposes the interactor to the RIB base component and satisfies the dependencies of the
     * message-dialog and event child builders.
     */
    interface Component:
            InteractorBaseComponent<EventsInteractor>,
            MessageDialogBuilder.Dependency,
            EventBuilder.Dependency

    /**
     * Each call creates a new view and interactor. Only the parent dependency and the given client
     * are shared between builds.
     */
    fun build(parentViewGroup: ViewGroup, apolloClient: ApolloClient): EventsRouter {
        val view = createView(parentViewGroup)
        val interactor = EventsInteractor()
        return EventsComponent.create(dependency, interactor, view, apolloClient).routerProvider.get()
    }
}
