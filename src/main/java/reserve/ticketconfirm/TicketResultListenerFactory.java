package reserve.ticketconfirm;

import ticketresult.wiring.TicketResultInteractor;
import javax.inject.Provider;

/**
 * Makes the result screen's Back listener for the confirm screen. It keeps no instance, so scoping
 * is left to the caller.
 */
public final class TicketResultListenerFactory implements Provider<TicketResultInteractor.Listener> {
  public final Provider<TicketConfirmInteractor> interactorProvider;

  public TicketResultListenerFactory(final Provider<TicketConfirmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TicketResultInteractor.Listener get() {
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    // Each get() creates a new BackListener bound to whatever interactor the provider returns.
    return interactor.new BackListener();
  }
}
