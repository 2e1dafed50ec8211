/*
 * Holds the providers for one ticket result screen and injects its interactor. The constructor
 * wraps the given view and interactor in instance providers and exposes the view as the presenter
 * through DoubleCheck.provider. It also builds a router provider from the component, view and
 * interactor providers. inject then fills the interactor's presenter, session and order, and takes
 * its listener from the parent component.
 */
package ticketresult.wiring;

import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.model.EventTicketOrder;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result.TicketResultView;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import app.ticketresult.TicketResultContract;
import com.uber.rib.core.Interactor_MembersInjector;

public final class TicketResultComponentImpl implements TicketResultComponent.Component {
    public final TicketResultComponent.ComponentParent parent;
    public final EventSession session;
    public final EventTicketOrder order;
    public Provider<TicketResultView> viewProvider;
    public Provider<TicketResultContract.View> presenterProvider;
    public Provider<TicketResultComponent.Component> componentProvider;
    public Provider<TicketResultRouter> routerProvider;

    public TicketResultComponentImpl(
            TicketResultComponent.ComponentParent parent,
            TicketResultInteractor interactor,
            TicketResultView view,
            EventSession session,
            EventTicketOrder order
    ) {
        this.parent = parent;
        this.session = session;
        this.order = order;

        // A null view fails here, before any provider wraps it.
        Objects.requireNonNull(view, "instance cannot be null");
        Provider viewInstanceProvider = InstanceFactory.create(view);
        this.viewProvider = viewInstanceProvider;
        // The view instance also backs the presenter provider, through the raw Provider
        // type.
        this.presenterProvider = DoubleCheck.provider(viewInstanceProvider);

        // The component passes itself to the router factory through a provider, so routers are
        // built against this same instance.
        this.componentProvider = InstanceFactory.create(this);

        Objects.requireNonNull(interactor, "instance cannot be null");
        Provider<TicketResultInteractor> interactorProvider = InstanceFactory.create(interactor);

        // The router factory reads all three providers each time it builds a router, and
        // DoubleCheck.provider wraps it.
        Provider<TicketResultRouter> factory = new TicketResultRouterFactory(this.componentProvider, this.viewProvider, interactorProvider);
        this.routerProvider = DoubleCheck.provider(factory);
    }

    @Override
    public void inject(TicketResultInteractor interactor) {
        interactor.presenter = this.presenterProvider.get();
        // Both presenter assignments read presenterProvider, which wraps the single view passed to
        // the constructor.
        Interactor_MembersInjector.injectPresenter(interactor, this.presenterProvider.get());
        // The context is only checked, not stored, so a null context from the parent aborts
        // injection before the session, order or listener are set.
        Objects.requireNonNull(this.parent.provideContext(), "Cannot return null from a non-@Nullable component method");
        interactor.eventSession = this.session;
        interactor.order = this.order;

        TicketResultInteractor.Listener listener = this.parent.provideTicketResultListener();
        // A null listener throws here, before the field is assigned.
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        interactor.listener = listener;
    }
}
