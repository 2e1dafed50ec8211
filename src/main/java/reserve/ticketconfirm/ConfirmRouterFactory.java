package reserve.ticketconfirm;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.root.RootView;

import messagedialog.MessageDialogBuilder;

import ticketresult.TicketResultBuilder;

/**
 * All five providers are resolved on every get(), and each router gets its own new child builders.
 */
public final class ConfirmRouterFactory implements m9.a_2<TicketConfirmRouter> {
  public final m9.a_2<TicketConfirmBuilder.TicketConfirmComponent> componentProvider;
  public final m9.a_2<TicketConfirmView> viewProvider;
  public final m9.a_2<TicketConfirmInteractor> interactorProvider;
  public final m9.a_2<RootView> rootViewProvider;
  public final m9.a_2<ScreenStack> screenStackProvider;

  public ConfirmRouterFactory(
    final m9.a_2<TicketConfirmBuilder.TicketConfirmComponent> componentProvider,
    final m9.a_2<TicketConfirmView> viewProvider,
    final m9.a_2<TicketConfirmInteractor> interactorProvider,
    final m9.a_2<RootView> rootViewProvider, final m9.a_2<ScreenStack> screenStackProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.rootViewProvider = rootViewProvider;
    this.screenStackProvider = screenStackProvider;
  }

  @Override
  public TicketConfirmRouter get() {
    TicketConfirmBuilder.TicketConfirmComponent component = this.componentProvider.get();
    TicketConfirmView view = this.viewProvider.get();
    TicketConfirmInteractor interactor = this.interactorProvider.get();
    RootView rootView = this.rootViewProvider.get();
    ScreenStack screenStack = this.screenStackProvider.get();
    // The same component goes to the router and to both child builders, so the dialog and result
    // screens are built from this screen's component.
    return new TicketConfirmRouter(view, interactor, component, rootView, screenStack,
      new MessageDialogBuilder(component),
      new TicketResultBuilder(component));
  }
}
