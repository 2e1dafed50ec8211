/*
 * Builds the ticket confirm router from five injected providers. TicketConfirmComponentImpl
 * creates this factory with its own view, interactor and component providers. It adds two
 * providers that read the root view and screen stack from the parent component, and wraps the
 * result in DoubleCheck.
 */
package reserve.ticketconfirm;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.root.RootView;

import messagedialog.MessageDialogBuilder;

import ticketresult.TicketResultBuilder;
import javax.inject.Provider;

public final class ConfirmRouterFactory implements Provider<TicketConfirmRouter> {
  public final Provider<TicketConfirmBuilder.TicketConfirmComponent> componentProvider;
  public final Provider<TicketConfirmView> viewProvider;
  public final Provider<TicketConfirmInteractor> interactorProvider;
  public final Provider<RootView> rootViewProvider;
  public final Provider<ScreenStack> screenStackProvider;

  public ConfirmRouterFactory(
    final Provider<TicketConfirmBuilder.TicketConfirmComponent> componentProvider,
    final Provider<TicketConfirmView> viewProvider,
    final Provider<TicketConfirmInteractor> interactorProvider,
    final Provider<RootView> rootViewProvider, final Provider<ScreenStack> screenStackProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.rootViewProvider = rootViewProvider;
    this.screenStackProvider = screenStackProvider;
  }

  @Override
  public TicketConfirmRouter get() {
    // Every get() pulls one value from each provider, in this order, before it builds the router.
    TicketConfirmBuilder.TicketConfirmComponent component = this.componentProvider.get();
    TicketConfirmView view = this.viewProvider.get();
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    RootView rootView = this.rootViewProvider.get();
    ScreenStack screenStack = this.screenStackProvider.get();
    // The argument order differs from the field order: view and interactor come before the
    // component. Both child builders are created fresh on each call and receive the same
    // component.
    return new TicketConfirmRouter(view, interactor, component, rootView, screenStack,
      new MessageDialogBuilder(component),
      new TicketResultBuilder(component));
  }
}
