/*
 * Wires the customer list's interactor by hand. inject copies into the interactor the view as
 * presenter, the session, tickets and mode, and the dependency's context, client and relays.
 * routerProvider builds the router with three child builders, each given this component, so the
 * children reach the interactor's listener classes through these getters. Each listener getter
 * makes a new inner-class object on every call.
 */
package customerlist

import android.content.Context
import app.inject.DoubleCheck
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmBuilder
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmInteractor
import com.fenletor.nanfung.ribs.customer_list.CustomerListView
import com.google.common.base.Optional
import com.uber.rib.core.Interactor_MembersInjector
import javax.inject.Provider
import k7.CheckInOutResultBuilder
import k7.CheckInOutResultInteractor
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogContract

/**
 * Hand-wired component of the customer list: the view is the presenter, the router is built once,
 * and the child screens (confirm, result, message dialog) take this component as their dependency.
 */
class CustomerListComponentImpl(
    private val dependency: CustomerListBuilder.CustomerListDependency,
    private val interactor: CustomerListInteractor,
    private val view: CustomerListView,
    private val session: EventSession,
    private val tickets: Optional<*>,
    private val mode: Optional<*>
) : CustomerListBuilder.CustomerListComponent {

    val routerProvider: Provider<CustomerListRouter> = DoubleCheck.provider(Provider {
        // Because this component is passed to each child builder, those builders ask it for the
        // context and their listeners.
        CustomerListRouter(
            view, interactor, this, dependency.rootView, dependency.screenStack,
            CheckInOutConfirmBuilder(this), CheckInOutResultBuilder(this), MessageDialogBuilder(this)
        )
    })

    override val context: Context
        get() = dependency.context

    override val listener: CheckInOutResultInteractor.CheckInOutResultListener
        get() = interactor.CheckInOutResultListener()

    override fun getCheckInOutConfirmListener(): CheckInOutConfirmInteractor.Listener = interactor.CheckInOutConfirmListener()

    override fun getMessageDialogListener(): MessageDialogContract.Listener = interactor.MessageDialogListener()

    @Suppress("UNCHECKED_CAST")
    override fun inject(interactor: CustomerListInteractor) {
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.context = dependency.context
        interactor.eventSession = session
        interactor.eventSessionObservable = dependency.eventSessionStream
        // The constructor takes wildcard Optionals, so these casts give back the element types the
        // interactor expects; the Suppress annotation covers them.
        interactor.eventTickets = tickets as Optional<List<EventTicket>>
        interactor.mode = mode as Optional<CheckInOutInteractor.Mode>
        interactor.apolloClient = dependency.apolloClient
        interactor.unauthorized = dependency.unauthorizedRelay
        interactor.refresh = dependency.refreshRelay
    }
}
