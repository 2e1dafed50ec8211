package ticket.form;

import javax.inject.Provider;

/**
 * Builds a Router bound to the interactor that interactorProvider supplies. Scoping is decided by
 * the caller.
 */
public final class RouterProvider implements Provider {
    public final Provider<TicketFormInteractor> interactorProvider;

    public RouterProvider(Provider<TicketFormInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        TicketFormInteractor ticketFormInteractor = this.interactorProvider.get();
        return ticketFormInteractor.new ActionListener();
    }
}
