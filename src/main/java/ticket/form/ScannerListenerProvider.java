package ticket.form;

import javax.inject.Provider;

/**
 * Builds a scanner listener bound to the interactor that interactorProvider supplies. Scoping is
 * decided by the caller.
 */
public final class ScannerListenerProvider implements Provider {
    public final Provider<TicketFormInteractor> interactorProvider;

    public ScannerListenerProvider(Provider<TicketFormInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        TicketFormInteractor ticketFormInteractor = this.interactorProvider.get();
        // An inner-class instance, so the listener holds a reference to that interactor and calls
        // into it.
        return ticketFormInteractor.new ScannerListener();
    }
}
