package reserve.ticketconfirm;

import messagedialog.MessageDialogContract;
import javax.inject.Provider;

public final class ConfirmBuilderFactory
  implements Provider<MessageDialogContract.Listener> {
  public final Provider<TicketConfirmInteractor> interactorProvider;

  public ConfirmBuilderFactory(
    final Provider<TicketConfirmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogContract.Listener get() {
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    // Each get() creates a new MessageDialogListener bound to whatever interactor the provider
    // returns.
    return interactor.new CloseListener();
  }
}
