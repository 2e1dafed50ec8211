/*
 * Wires the root RIB's dependencies by hand. The builder passes in the interactor, view and
 * activity, initialize wraps each in a provider, and memoizing wrappers turn every other
 * dependency into one shared instance per component. The getters serve child RIBs through the
 * component itself, while inject fills the root interactor's fields from the same providers. As a
 * result the interactor, the router and the children all see one screen stack, one web API and one
 * pair of relays.
 */
package app.root;

import android.content.Context;

import app.api.WebApi;
import app.login.LoginInteractor;
import menu.MenuInteractor;
import app.ribs.view.CalendarInteractor;

import com.jakewharton.rxrelay2.Relay;
import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.uber.rib.core.RibActivity;
import com.fenletor.nanfung.ribs.root.RootView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.Observable;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class ComponentImpl implements RootComponent {
  /**
   * Kept as a field so getRootView returns the view without a provider call; it is the same object
   * that rootViewProvider wraps.
   */
  public final RootView rootView;

  public Provider<RootView> rootViewProvider;

  public Provider<Context> contextProvider;

  public Provider<WebApi> webApiProvider;

  public Provider<ScreenStack> screenStackProvider;

  public Provider<Relay<Boolean>> unauthorizedRelayProvider;

  public Provider<Relay<LocalDate>> eventsDateRelayProvider;

  public Provider<Observable<LocalDate>> eventsDateStreamProvider;

  public Provider<RootInteractor.RootPresenter> presenterProvider;

  public Provider<RootComponent> componentProvider;

  public Provider<RootInteractor> interactorProvider;

  public Provider<RootRouter> routerProvider;

  public Provider<LoginInteractor.TokenListener> tokenListenerProvider;

  public Provider<MenuInteractor.MenuListener> menuListenerProvider;

  public Provider<CalendarInteractor.Listener> calendarListenerProvider;

  public ComponentImpl(
      ParentComponent parentComponent,
      RootInteractor interactor,
      RootView view,
      RibActivity activity
  ) {
    this.rootView = view;
    initialize(parentComponent, interactor, view, activity);
  }

  private void initialize(
      final ParentComponent parentComponent,
      final RootInteractor interactor,
      final RootView view,
      final RibActivity activity) {
    // Fields are assigned in dependency order because each factory captures the provider object
    // when it is constructed. A provider must therefore be set before any factory that takes it,
    // for example rootViewProvider before screenStackProvider, or that factory would hold null.
    this.rootViewProvider = InstanceFactory.create(view);
    // the root view also serves as the interactor's presenter
    this.presenterProvider = DoubleCheck.provider((Provider) rootViewProvider);
    // DoubleCheck runs the wrapped factory on the first get() and caches the result, so later
    // calls from any thread return that same object.
    this.contextProvider = DoubleCheck.provider(InstanceFactory.create(activity));
    // Retrofit is not memoized on its own, but the WebApi built from it is, so the Retrofit
    // factory runs only on the first WebApi request.
    this.webApiProvider =
        DoubleCheck.provider(
            new WebApiFactory(
                new RetrofitFactory(contextProvider, MoshiFactory.INSTANCE)));
    this.screenStackProvider =
        DoubleCheck.provider(new ScreenStackFactory(rootViewProvider));
    this.eventsDateRelayProvider =
        DoubleCheck.provider(EventsDateRelayFactory.INSTANCE);
    this.unauthorizedRelayProvider = DoubleCheck.provider(UnauthorizedRelayFactory.INSTANCE);
    // The router receives this component, and its getters are what the login, menu, calendar and
    // events builders draw on.
    this.componentProvider = InstanceFactory.create(this);
    this.interactorProvider = InstanceFactory.create(interactor);
    this.routerProvider =
        DoubleCheck.provider(
            new RootRouterFactory(componentProvider, rootViewProvider, interactorProvider, screenStackProvider));
    this.tokenListenerProvider =
        DoubleCheck.provider(new TokenListenerFactory(interactorProvider));
    // Reads the same memoized relay that the interactor gets injected, so dates the interactor
    // pushes reach every subscriber of this stream.
    this.eventsDateStreamProvider =
        DoubleCheck.provider(new EventsDateStreamFactory(eventsDateRelayProvider));
    // Each listener is an inner instance of the very interactor handed to the builder, so menu,
    // calendar and login callbacks land on it.
    this.menuListenerProvider =
        DoubleCheck.provider(new MenuListenerFactory(interactorProvider));
    this.calendarListenerProvider =
        DoubleCheck.provider(new CalendarListenerFactory(interactorProvider));
  }

  private RootInteractor injectRootInteractor(RootInteractor instance) {
    // presenterProvider is memoized, so both presenter fields receive the same root view object.
    RootInteractor_MembersInjector.injectRootPresenter(instance, presenterProvider.get());
    RootInteractor_MembersInjector.injectPresenter(instance, presenterProvider.get());
    RootInteractor_MembersInjector.injectContext(instance, contextProvider.get());
    RootInteractor_MembersInjector.injectWebApi(instance, webApiProvider.get());
    // Like the relays below, this is the same instance that the router and the getters hand out.
    RootInteractor_MembersInjector.injectScreenStack(instance, screenStackProvider.get());
    RootInteractor_MembersInjector.injectEventsDate(instance, eventsDateRelayProvider.get());
    RootInteractor_MembersInjector.injectUnauthorized(instance, unauthorizedRelayProvider.get());
    return instance;
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public RootView getRootView() {
    return rootView;
  }

  @Override
  public ScreenStack getScreenStack() {
    return screenStackProvider.get();
  }

  @Override
  public WebApi getWebApi() {
    return webApiProvider.get();
  }

  @Override
  public Relay<Boolean> getUnauthorizedSubject() {
    return unauthorizedRelayProvider.get();
  }

  @Override
  public Observable<LocalDate> getEventsDateStream() {
    return eventsDateStreamProvider.get();
  }

  @Override
  public LoginInteractor.TokenListener getLoginListener() {
    return tokenListenerProvider.get();
  }

  @Override
  public CalendarInteractor.Listener getCalendarListener() {
    return calendarListenerProvider.get();
  }

  @Override
  public MenuInteractor.MenuListener getMenuListener() {
    return menuListenerProvider.get();
  }

  @Override
  public void inject(RootInteractor interactor) {
    // Each call reassigns the interactor's fields from the memoized providers, so repeated calls
    // inject the same objects again.
    injectRootInteractor(interactor);
  }

  /** Collects the root RIB's parts and builds its component. */
  public static final class Builder {
    private ParentComponent parentComponent;

    private RootInteractor interactor;

    private RootView view;

    private RibActivity activity;

    public Builder ribRootComponent(ParentComponent parentComponent) {
      this.parentComponent = parentComponent;
      return this;
    }

    public Builder ribRootInteractor(RootInteractor interactor) {
      this.interactor = interactor;
      return this;
    }

    public Builder ribRootView(RootView view) {
      this.view = view;
      return this;
    }

    public Builder ribRootActivity(RibActivity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * Nothing checks that the setters were called; any part left unset reaches the constructor as
     * null.
     */
    public ComponentImpl build() {
      return new ComponentImpl(parentComponent, interactor, view, activity);
    }
  }
}
