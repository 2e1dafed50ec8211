package ticket.form;

import javax.inject.Provider;

/**
 * Builds a Listener bound to the interactor that interactorProvider supplies. Scoping is decided
 * by the caller.
 */
public final class ListenerProvider implements Provider {
    public final Provider<TicketFormInteractor> interactorProvider;

    public ListenerProvider(Provider<TicketFormInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public Object get() {
        TicketFormInteractor ticketFormInteractor = this.interactorProvider.get();
        return ticketFormInteractor.new ScannerListener();
    }
}
