package reserve.ticketconfirm;

import ticketresult.wiring.TicketResultInteractor;

public final class ConfirmChildBuilderFactory implements m9.a_2<TicketResultInteractor.Listener> {
  public final m9.a_2<TicketConfirmInteractor> interactorProvider;

  public ConfirmChildBuilderFactory(final m9.a_2<TicketConfirmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TicketResultInteractor.Listener get() {
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    // Each get() creates a new PaymentListener bound to whatever interactor the provider returns.
    return interactor.new PaymentListener();
  }
}
