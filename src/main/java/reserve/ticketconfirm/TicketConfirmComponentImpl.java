/*
 * Dependency graph for the ticket confirm screen. create stores the parent component and the
 * screen's session, ticket items and order. initialize then builds providers for the view,
 * presenter, component, interactor, router and the two listeners. inject later fills the
 * interactor's fields from those providers, the stored values and the parent component. Context,
 * root view, screen stack, Apollo client and the unauthorized relay all come from the parent, and
 * a null value from the parent throws NullPointerException.
 */
package reserve.ticketconfirm;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.model.EventTicketOrder;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.root.RootView;

import messagedialog.MessageDialogContract;

import ticket.form.model.QuantityButtonItem;

import ticketresult.wiring.TicketResultInteractor;

import java.util.ArrayList;
import javax.inject.Provider;
import app.inject.DoubleCheck;
import app.inject.InstanceFactory;
import com.apollographql.apollo3.ApolloClient;
import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import java.util.Objects;

public final class TicketConfirmComponentImpl implements TicketConfirmBuilder.TicketConfirmComponent {
  /**
   * Source of everything this screen does not own. Its values are requested on demand rather than
   * copied at construction.
   */
  public final TicketConfirmBuilder.TicketConfirmParent parentComponent;

  public final EventSession eventSession;

  /**
   * Stored by reference and handed to the interactor as priceTagQtyList, so both share one list
   * object.
   */
  public final ArrayList<QuantityButtonItem> items;

  public final EventTicketOrder ticketOrder;

  public Provider<TicketConfirmView> viewProvider;

  public Provider<TicketConfirmInteractor.TicketConfirmPresenter> presenterProvider;

  public Provider<TicketConfirmBuilder.TicketConfirmComponent> componentProvider;

  public Provider<TicketConfirmInteractor> interactorProvider;

  public Provider<TicketConfirmRouter> routerProvider;

  public Provider<MessageDialogContract.Listener> messageDialogListenerProvider;

  public Provider<TicketResultInteractor.Listener> ticketResultListenerProvider;

  /**
   * The constructor is private, so create is the entry point. parentComponent must be set before
   * initialize, which passes it to the root view and screen stack providers.
   */
  private TicketConfirmComponentImpl(
      TicketConfirmBuilder.TicketConfirmParent parentComponent,
      TicketConfirmInteractor interactor,
      TicketConfirmView view,
      EventSession eventSession,
      ArrayList<QuantityButtonItem> items,
      EventTicketOrder ticketOrder) {

    this.parentComponent = parentComponent;
    this.eventSession = eventSession;
    this.items = items;
    this.ticketOrder = ticketOrder;

    initialize(interactor, view);
  }

  public static TicketConfirmComponentImpl create(
      TicketConfirmBuilder.TicketConfirmParent parentComponent,
      TicketConfirmInteractor interactor,
      TicketConfirmView view,
      EventSession eventSession,
      ArrayList<QuantityButtonItem> items,
      EventTicketOrder ticketOrder) {
    return new TicketConfirmComponentImpl(parentComponent, interactor, view, eventSession, items, ticketOrder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TicketConfirmInteractor interactor, final TicketConfirmView view) {

    // A null view fails here, during creation, rather than later when a provider is read.
    Objects.requireNonNull(view, "instance cannot be null");
    Provider viewFactory = new InstanceFactory<>(view);
    this.viewProvider = viewFactory;
    // The presenter is served from the view provider. Each provider is wrapped in DoubleCheck only when
    // it is not one already, so the wrapping is never applied twice.
    this.presenterProvider = !(viewFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewFactory) : viewFactory;
    // This provider must exist before the router factory below, which keeps the provider
    // references it receives. The same holds for interactorProvider.
    this.componentProvider = new InstanceFactory<>(this);
    Objects.requireNonNull(interactor, "instance cannot be null");
    this.interactorProvider = new InstanceFactory<>(interactor);
    // RootViewProvider and ScreenStackProvider query the parent on each get(), so the root view
    // and screen stack are looked up when the router is built, not here.
    Provider routerFactory =
        new ConfirmRouterFactory(
            componentProvider,
            viewProvider,
            interactorProvider,
            new RootViewProvider(parentComponent),
            new ScreenStackProvider(parentComponent));
    this.routerProvider = !(routerFactory instanceof DoubleCheck) ? new DoubleCheck<>(routerFactory) : routerFactory;
    // Both listener factories take the same interactorProvider, so their listeners are inner
    // instances of the interactor passed to create.
    Provider messageDialogListenerFactory = new MessageDialogListenerFactory(interactorProvider);
    this.messageDialogListenerProvider = !(messageDialogListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageDialogListenerFactory) : messageDialogListenerFactory;
    Provider ticketResultListenerFactory = new TicketResultListenerFactory(interactorProvider);
    this.ticketResultListenerProvider = !(ticketResultListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(ticketResultListenerFactory) : ticketResultListenerFactory;
  }

  @Override
  public Context provideContext() {
    // Every call goes to the parent, and a null context throws NullPointerException with the
    // message below.
    Context context = parentComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  @Override
  public TicketResultInteractor.Listener provideTicketResultListener() {
    return ticketResultListenerProvider.get();
  }

  @Override
  public MessageDialogContract.Listener getMessageDialogListener() {
    return messageDialogListenerProvider.get();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(TicketConfirmInteractor interactor) {
    // The presenter is set through the RIB members injector and then assigned directly to the
    // interactor's presenter field.
    Interactor_MembersInjector.injectPresenter(interactor, presenterProvider.get());
    interactor.presenter = presenterProvider.get();
    Context context = parentComponent.provideContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    interactor.context = context;
    // The stored session, items and order are copied into the interactor by reference.
    interactor.eventSession = this.eventSession;
    interactor.priceTagQtyList = this.items;
    interactor.eventTicketOrder = this.ticketOrder;
    // The event session stream and the refresh relay are only null-checked. A null aborts
    // injection, but neither value is assigned to the interactor.
    Objects.requireNonNull(parentComponent.provideEventSessionStream(),
        "Cannot return null from a non-@Nullable component method");
    // The Apollo client and the unauthorized relay are requested from the parent on each inject
    // call.
    ApolloClient apolloClient = parentComponent.provideApolloClient();
    Objects.requireNonNull(apolloClient, "Cannot return null from a non-@Nullable component method");
    interactor.apolloClient = apolloClient;
    Relay<Boolean> unauthorizedSubject = parentComponent.provideUnauthorizedSubject();
    Objects.requireNonNull(unauthorizedSubject, "Cannot return null from a non-@Nullable component method");
    interactor.unauthorized = unauthorizedSubject;
    Objects.requireNonNull(parentComponent.provideRefreshRelay(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Lazy bridge to the parent's root view, used by the router factory. A null from the parent
   * throws NullPointerException.
   */
  public static class RootViewProvider implements Provider<RootView> {
    public final TicketConfirmBuilder.TicketConfirmParent parentComponent;

    public RootViewProvider(TicketConfirmBuilder.TicketConfirmParent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public RootView get() {
      RootView view = parentComponent.provideRootView();
      Objects.requireNonNull(view, "Cannot return null from a non-@Nullable component method");
      return view;
    }
  }

  /**
   * Same lazy bridge for the parent's screen stack.
   */
  public static class ScreenStackProvider implements Provider<ScreenStack> {
    public final TicketConfirmBuilder.TicketConfirmParent parentComponent;

    public ScreenStackProvider(TicketConfirmBuilder.TicketConfirmParent parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ScreenStack get() {
      ScreenStack stack = parentComponent.provideScreenStack();
      Objects.requireNonNull(stack, "Cannot return null from a non-@Nullable component method");
      return stack;
    }
  }
}
