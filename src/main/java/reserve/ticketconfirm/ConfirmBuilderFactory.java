package reserve.ticketconfirm;

import messagedialog.MessageDialogContract;

public final class ConfirmBuilderFactory
  implements m9.a_2<MessageDialogContract.Listener> {
  public final m9.a_2<TicketConfirmInteractor> interactorProvider;

  public ConfirmBuilderFactory(
    final m9.a_2<TicketConfirmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogContract.Listener get() {
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    // Each get() creates a new MessageDialogListener bound to whatever interactor the provider
    // returns.
    return interactor.new MessageDialogListener();
  }
}
