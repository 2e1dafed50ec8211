/*
 * Injects a ZalraBexInteractor with its view, with the session, quantity rows and order that it
 * was built for, and with the parent's context, Apollo client and unauthorized relay. It also
 * serves as the parent of the child screens. Most provide methods forward straight to the parent
 * component, while the dialog listener comes from the interactor. One instance serves exactly one
 * session and order.
 */
package zalrabex

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView
import com.fenletor.nanfung.ribs.root.RootView
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.Interactor_MembersInjector
import io.reactivex.Observable
import messagedialog.MessageDialogContract
import ticket.form.model.QuantityButtonItem

/**
 * Wires one preview screen from its parent, and hands the parent's values on to the dialog and
 * confirm screens built from it.
 */
class ZalraBexComponentImpl(
    private val parent: ZalraBexBuilder.ParentComponent,
    private val interactor: ZalraBexInteractor,
    private val view: ZalraBexView,
    private val eventSession: EventSession,
    private val items: ArrayList<QuantityButtonItem>,
    private val order: EventTicketOrder
) : ZalraBexBuilder.Component {

    override fun inject(interactor: ZalraBexInteractor) {
        // The view is set both through the RIB base injector and as the interactor's presenter
        // field.
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.context = parent.getContext()
        interactor.eventSession = eventSession
        interactor.priceTagQtyList = items
        interactor.eventTicketOrder = order
        interactor.apolloClient = parent.getApolloClient()
        // The same relay is handed to the child screens through provideUnauthorizedSubject.
        interactor.unauthorized = parent.getUnauthorizedRelay()
    }

    /**
     * Built from the interactor passed to the constructor; each call makes a new inner
     * CloseListener.
     */
    override fun getMessageDialogListener(): MessageDialogContract.Listener = interactor.CloseListener()

    override fun provideContext(): Context = parent.getContext()

    override fun provideRootView(): RootView = parent.getRootView()

    override fun provideScreenStack(): ScreenStack = parent.getScreenStack()

    override fun provideRefreshRelay(): Relay<Boolean> = parent.getRefreshRelay()

    override fun provideUnauthorizedSubject(): Relay<Boolean> = parent.getUnauthorizedRelay()

    override fun provideApolloClient(): ApolloClient = parent.getApolloClient()

    /**
     * Child screens observe the parent's session stream directly.
     */
    override fun provideEventSessionStream(): Observable<EventSession> = parent.observeEventSessions()
}
