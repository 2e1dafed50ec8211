/*
 * Wires one check-in/out screen. create() takes the parent dependencies, the interactor, the view,
 * an event session and a mode, and the constructor builds a provider for each; the view provider
 * also serves as the presenter. The router, result listener and message dialog listener providers
 * are built on top of those and wrapped in DoubleCheck. The getters for context, root view, screen
 * stack, relays, Apollo client and event session stream pass through to the parent. inject() fills
 * the interactor's fields from the stored arguments and from the parent.
 */
package com.fenletor.nanfung.ribs.check_in_out;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.ribs.root.RootView;

import checkinout.CheckInOutRouter;
import checkinout.MessageDialogListenerFactory;
import checkinout.ResultListenerFactory;

import java.util.Objects;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;

import com.uber.rib.core.Interactor_MembersInjector;

import messagedialog.MessageDialogContract;

import javax.inject.Provider;

import io.reactivex.Observable;

import com.jakewharton.rxrelay2.Relay;

import k7.CheckInOutResultInteractor;

import com.apollographql.apollo3.ApolloClient;

public final class DaggerCheckInOutComponent implements CheckInOutBuilder.Component {
  public Provider<CheckInOutView> viewProvider;

  /**
   * Backed by the view provider, so the presenter is the very CheckInOutView passed to create().
   */
  public Provider<CheckInOutInteractor.Presenter> presenterProvider;

  public Provider<CheckInOutBuilder.Component> componentProvider;

  public Provider<CheckInOutInteractor> interactorProvider;

  public Provider<CheckInOutRouter> routerProvider;

  public Provider<CheckInOutResultInteractor.CheckInOutResultListener> resultListenerProvider;

  public Provider<MessageDialogContract.Listener> messageDialogListenerProvider;

  /**
   * Read on every pass-through getter call and by inject(); none of its values are cached in this
   * component.
   */
  public final CheckInOutBuilder.Dependencies parentComponent;

  public final EventSession eventSession;

  public final CheckInOutInteractor.Mode mode;

  private DaggerCheckInOutComponent(
      CheckInOutBuilder.Dependencies parentComponent,
      CheckInOutInteractor interactorArg,
      CheckInOutView viewArg,
      EventSession eventSessionArg,
      CheckInOutInteractor.Mode modeArg) {
      // eventSession and mode are stored as plain values for inject(); unlike the view and
      // interactor, they are not checked for null.
      this.eventSession = eventSessionArg;
      this.parentComponent = parentComponent;
      this.mode = modeArg;

      // Checking here makes create() fail at once on a null view rather than when a provider is
      // first read.
      Objects.requireNonNull(viewArg, "instance cannot be null");
      this.viewProvider = new InstanceFactory<>(viewArg);
      // Wrap in a DoubleCheck unless the provider already is one
      Provider presenter = this.viewProvider;
      // Because this reads the view provider, the view object must also be a
      // CheckInOutInteractor.Presenter for inject() to assign it to the interactor.
      this.presenterProvider = !(presenter instanceof DoubleCheck) ? new DoubleCheck<>(presenter) : presenter;
      // The component provides itself, so the router and its child builders get this component as
      // their parent dependencies.
      this.componentProvider = new InstanceFactory<>(this);
      Objects.requireNonNull(interactorArg, "instance cannot be null");
      this.interactorProvider = new InstanceFactory<>(interactorArg);

      // These read the parent on each get(), so the root view and screen stack are fetched when
      // the router is built, not when the component is created.
      RootViewProvider rootViewProvider = new RootViewProvider(parentComponent);
      ScreenStackProvider screenStackProvider = new ScreenStackProvider(parentComponent);

      // Router construction is deferred until routerProvider.get() runs; the router provider only
      // holds references to the other providers until then.
      Provider router = new CheckInOutRouterProvider(this.componentProvider, this.viewProvider, this.interactorProvider, rootViewProvider, screenStackProvider);
      this.routerProvider = !(router instanceof DoubleCheck) ? new DoubleCheck<>(router) : router;
      // Both listener factories receive only the interactor provider. getListener() and
      // getMessageDialogListener() read from the wrapped providers.
      Provider resultListenerFactory = new ResultListenerFactory(this.interactorProvider);
      this.resultListenerProvider = !(resultListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(resultListenerFactory) : resultListenerFactory;
      Provider messageDialogListenerFactory = new MessageDialogListenerFactory(this.interactorProvider);
      this.messageDialogListenerProvider = !(messageDialogListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageDialogListenerFactory) : messageDialogListenerFactory;

  }

  /**
   * Only forwards to the private constructor, so all null checks and provider wiring happen there.
   */
  public static DaggerCheckInOutComponent create(
      CheckInOutBuilder.Dependencies parentComponent,
      CheckInOutInteractor interactorArg,
      CheckInOutView viewArg,
      EventSession eventSessionArg,
      CheckInOutInteractor.Mode modeArg) {
      return new DaggerCheckInOutComponent(parentComponent, interactorArg, viewArg, eventSessionArg, modeArg);
  }

  /**
   * This getter and the six after it forward to the parent on every call. Each throws
   * NullPointerException with the given message if the parent returns null.
   */
  @Override
  public Context getContext() {
    return Objects.requireNonNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RootView getRootView() {
    return Objects.requireNonNull(parentComponent.getRootView(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ScreenStack getScreenStack() {
    return Objects.requireNonNull(parentComponent.getScreenStack(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Relay<Boolean> getRefreshRelay() {
    return Objects.requireNonNull(parentComponent.getRefreshRelay(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Relay<Boolean> getUnauthorizedRelay() {
    // Returns the parent's unauthorized relay. inject() assigns the same relay to unauthorized.
    return Objects.requireNonNull(parentComponent.getUnauthorizedRelay(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApolloClient getApolloClient() {
    return Objects.requireNonNull(parentComponent.getApolloClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<EventSession> getEventSessionStream() {
    return Objects.requireNonNull(parentComponent.getEventSessionStream(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the pass-through getters, the listener comes from this component's own provider, which
   * is built over the interactor.
   */
  @Override
  public CheckInOutResultInteractor.CheckInOutResultListener getListener() {
    return resultListenerProvider.get();
  }

  @Override
  public MessageDialogContract.Listener getMessageDialogListener() {
    return messageDialogListenerProvider.get();
  }

  /**
   * Parent values are read at injection time, and any null among them throws.
   */
  @Override
  public void inject(CheckInOutInteractor interactor) {
    // The RIBs base Interactor gets its presenter through Interactor_MembersInjector. The
    // subclass's own presenter field is then assigned from the same provider, and both resolve to
    // the view.
    Interactor_MembersInjector.injectPresenter(interactor, presenterProvider.get());
    interactor.presenter = presenterProvider.get();
    // eventSession and mode come straight from create() and may be null, since neither was checked
    // there.
    interactor.eventSession = eventSession;
    interactor.context = Objects.requireNonNull(this.parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    interactor.apolloClient = Objects.requireNonNull(this.parentComponent.getApolloClient(), "Cannot return null from a non-@Nullable component method");
    interactor.mode = mode;
    interactor.eventSessionObservable = Objects.requireNonNull(this.parentComponent.getEventSessionStream(), "Cannot return null from a non-@Nullable component method");
    interactor.unauthorized = Objects.requireNonNull(this.parentComponent.getUnauthorizedRelay(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts the parent dependencies to a Provider so the router provider can fetch the root view
   * lazily. Each get() asks the parent again and throws if the parent returns null.
   */
  public static class RootViewProvider implements Provider {
    public final CheckInOutBuilder.Dependencies parentComponent;

    public RootViewProvider(CheckInOutBuilder.Dependencies parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public RootView get() {
      return Objects.requireNonNull(parentComponent.getRootView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy adapter as RootViewProvider, for the screen stack.
   */
  public static class ScreenStackProvider implements Provider {
    public final CheckInOutBuilder.Dependencies parentComponent;

    public ScreenStackProvider(CheckInOutBuilder.Dependencies parentComponent) {
      this.parentComponent = parentComponent;
    }

    @Override
    public ScreenStack get() {
      return Objects.requireNonNull(parentComponent.getScreenStack(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
