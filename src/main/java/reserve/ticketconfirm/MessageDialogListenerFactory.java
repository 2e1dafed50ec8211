/*
 * Supplies the message dialog listener as a CloseListener inner instance of the ticket confirm
 * interactor. The component wraps this factory in DoubleCheck and serves it through
 * getMessageDialogListener.
 */
package reserve.ticketconfirm;

import messagedialog.MessageDialogContract;
import javax.inject.Provider;

public final class MessageDialogListenerFactory
  implements Provider<MessageDialogContract.Listener> {
  public final Provider<TicketConfirmInteractor> interactorProvider;

  public MessageDialogListenerFactory(
    final Provider<TicketConfirmInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageDialogContract.Listener get() {
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    // Each get() creates a new CloseListener bound to whatever interactor the provider
    // returns.
    return interactor.new CloseListener();
  }
}
