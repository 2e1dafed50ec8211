/*
 * Builds the ticket form screen. It inflates the view, creates a fresh interactor, and passes
 * both, with the parent dependency and the chosen event session, into the component, whose router
 * is returned. Dependency lists what the parent must supply. Component also extends the dependency
 * types of the message dialog, scanner and ZalraBex builders, so those screens can be built from
 * it.
 */
package ticket.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView
import com.fenletor.nanfung.ribs.root.RootView
import io.reactivex.Observable
import messagedialog.MessageDialogBuilder
import scanner.ScannerBuilder
import zalrabex.ZalraBexBuilder
import com.apollographql.apollo3.ApolloClient

class TicketFormBuilder(dependency: Dependency) : ViewBuilder<TicketFormView, TicketFormRouter, TicketFormBuilder.Dependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TicketFormView {
        // attachToRoot is false, so the parent view group only supplies layout parameters and the
        // view is not attached here.
        return inflater.inflate(R.layout.rib_ticket_form, parentViewGroup, false) as TicketFormView
    }

    fun build(parentViewGroup: ViewGroup, eventSession: EventSession): TicketFormRouter {
        val view = createView(parentViewGroup)
        val interactor = TicketFormInteractor()
        // Each call makes a new view, interactor and component, so two builds share no interactor
        // state.
        return TicketFormComponentImpl(dependency, interactor, view, eventSession, null).routerProvider.get()
    }

    interface Dependency {
        val refreshRelay: Relay<Boolean>
        val unauthorizedRelay: Relay<Boolean>
        val context: Context
        val rootView: RootView
        val screenStack: ScreenStack
        val apolloClient: ApolloClient
        val eventSessionStream: Observable<EventSession>
    }

    interface Component : InteractorBaseComponent<TicketFormInteractor>,
        MessageDialogBuilder.Dependency,
        ScannerBuilder.Dependency,
        ZalraBexBuilder.ParentComponent
}
