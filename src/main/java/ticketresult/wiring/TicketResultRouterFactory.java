/*
 * Builds ticket result routers from three providers. Note that the router constructor takes view,
 * interactor, component, while this factory's constructor takes component, view, interactor.
 */
package ticketresult.wiring;

import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result.TicketResultView;

import javax.inject.Provider;

/**
 * Builds a new router on every get(), pulling component, view and interactor from their
 * providers each time.
 */
public final class TicketResultRouterFactory implements Provider<TicketResultRouter> {
    public final Provider<TicketResultComponent.Component> componentProvider;
    public final Provider<TicketResultView> viewProvider;
    public final Provider<TicketResultInteractor> interactorProvider;

    public TicketResultRouterFactory(
            Provider<TicketResultComponent.Component> componentProvider,
            Provider<TicketResultView> viewProvider,
            Provider<TicketResultInteractor> interactorProvider
    ) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public TicketResultRouter get() {
        // Each provider decides whether repeated calls return the same instance, because this
        // factory does no caching of its own.
        TicketResultComponent.Component component = this.componentProvider.get();
        TicketResultView view = this.viewProvider.get();
        TicketResultInteractor interactor = this.interactorProvider.get();
        // TicketResultComponentImpl does not use this factory directly but wraps it in
        // DoubleCheck.provider.
        return new TicketResultRouter(view, interactor, component);
    }
}
