/*
 * Builds the customer list screen: it inflates the list view, creates a fresh interactor and hands
 * both, along with the parent's dependencies and the session, tickets and mode arguments, to a
 * component implementation that returns the router. The dependency interface lists what the parent
 * must provide. The component interface combines interactor injection with the dependencies of the
 * three child screens this one can open: check-in/out confirm, check-in/out result and the message
 * dialog.
 */
package customerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.apollographql.apollo3.ApolloClient
import com.google.common.base.Optional
import com.jakewharton.rxrelay2.Relay
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.check_in_out_confirm.CheckInOutConfirmBuilder
import com.fenletor.nanfung.ribs.customer_list.CustomerListView
import messagedialog.MessageDialogBuilder
import com.fenletor.nanfung.ribs.root.RootView
import k7.CheckInOutResultBuilder
import io.reactivex.Observable

class CustomerListBuilder(
    dependency: CustomerListBuilder.CustomerListDependency
) : ViewBuilder<CustomerListView, CustomerListRouter, CustomerListBuilder.CustomerListDependency>(
    dependency
) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CustomerListView {
        // The view is inflated with attachToRoot false, so it is returned without being added to
        // the parent. The cast throws if the layout's root is not a CustomerListView.
        return inflater.inflate(R.layout.rib_customer_list, parentViewGroup, false) as CustomerListView
    }

    /**
     * Tickets and mode are untyped Optionals, so nothing here checks what they hold. Each call
     * creates a new view and a new interactor.
     */
    fun build(parentView: ViewGroup, session: EventSession, tickets: Optional<*>, mode: Optional<*>): CustomerListRouter {
        val view = createView(parentView)
        val interactor = CustomerListInteractor()
        return CustomerListComponentImpl(dependency, interactor, view, session, tickets, mode).routerProvider.get()
    }

    interface CustomerListComponent : InteractorBaseComponent<CustomerListInteractor>,
        CheckInOutConfirmBuilder.CheckInOutConfirmDependency, CheckInOutResultBuilder.CheckInOutResultDependency,
        MessageDialogBuilder.Dependency {
    }

    /**
     * Both relays are Boolean relays owned by the parent, and the screen stack belongs to the
     * parent as well.
     */
    interface CustomerListDependency {
        val context: Context
        val rootView: RootView
        val screenStack: ScreenStack
        val refreshRelay: Relay<Boolean>
        val apolloClient: ApolloClient
        val eventSessionStream: Observable<EventSession>
        val unauthorizedRelay: Relay<Boolean>
    }
}
