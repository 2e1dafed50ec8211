/*
 * Implements the events screen's dependency component with hand-wired providers. The constructor
 * runs initialize once to build them. Getters forward the parent component's values with a
 * non-null check, and inject fills the interactor's fields. The router factory pulls the
 * component, view, interactor, root view and screen stack through these providers, so a router can
 * only be built after initialize has assigned all of them.
 */
package app.events;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.root.RootView;

import com.apollographql.apollo3.ApolloClient;
import com.uber.rib.core.Interactor_MembersInjector;
import app.inject.DoubleCheck;
import app.inject.InstanceFactory;
import messagedialog.MessageDialogContract;
import javax.inject.Provider;
import com.jakewharton.rxrelay2.Relay;

import java.util.Objects;

/**
 * Wires the events screen: the view, interactor and this component are fixed instances, while the
 * router and message dialog listener are built once on first request and cached.
 */
public final class EventsComponent implements EventsBuilder.Component {

    /**
     * Returned as-is by getApolloClient and stored as-is by inject, with no null check, unlike the
     * parent-derived values.
     */
    public final ApolloClient apolloClient;
    public final EventsBuilder.ParentComponent parentComponent;
    /**
     * The provider fields are assigned only in initialize. They are public and non-final, so
     * reassigning one changes what later get calls return.
     */
    public Provider<EventsView> viewProvider;
    public Provider<EventsInteractor.Presenter> presenterProvider;
    public Provider<EventsBuilder.Component> componentProvider;
    public Provider<EventsInteractor> interactorProvider;
    public Provider<EventsRouter> routerProvider;
    public Provider<MessageDialogContract.Listener> messageDialogListenerProvider;

    /**
     * Private, so instances come only from create. initialize runs after parentComponent is set
     * because the root view and screen stack providers capture that field.
     */
    private EventsComponent(EventsBuilder.ParentComponent parentComponent,
                            EventsInteractor interactor,
                            EventsView view,
                            ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
        this.parentComponent = parentComponent;
        initialize(interactor, view);
    }

    /** Creates the component of one events screen (EventsBuilder.build). */
    public static EventsComponent create(EventsBuilder.ParentComponent parentComponent,
                                         EventsInteractor interactor,
                                         EventsView view,
                                         ApolloClient apolloClient) {
        return new EventsComponent(parentComponent, interactor, view, apolloClient);
    }

    @Override
    public Context getContext() {
        // Each forwarding getter throws NullPointerException if the parent returns null, rather
        // than handing null on.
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
    public Relay<Boolean> getUnauthorizedRelay() {
        // The parent's unauthorized subject, the same object inject gives the
        // interactor.
        return Objects.requireNonNull(parentComponent.getUnauthorizedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApolloClient getApolloClient() {
        return apolloClient;
    }

    @Override
    public MessageDialogContract.Listener getMessageDialogListener() {
        // The listener is an inner instance of the interactor passed to create, not of any
        // interactor later given to inject.
        return messageDialogListenerProvider.get();
    }

    /**
     * Writes into the interactor passed in, which may differ from the one given to create; the
     * router and listener still use the one from create.
     */
    @Override
    public void inject(EventsInteractor interactor) {
        // The view is the presenter; the cached provider hands the same instance to both presenter
        // fields.
        Interactor_MembersInjector.injectPresenter(interactor, presenterProvider.get());
        interactor.presenter = presenterProvider.get();
        interactor.apolloClient = apolloClient;
        interactor.context = Objects.requireNonNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // This is the stream EventsActionConsumer reads with blockingFirst to get the current
        // date.
        interactor.eventsDate = Objects.requireNonNull(parentComponent.getEventsDateStream(), "Cannot return null from a non-@Nullable component method");
        interactor.unauthorized = Objects.requireNonNull(parentComponent.getUnauthorizedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds providers in dependency order: view and presenter, component, interactor, the
     * parent-backed providers, and finally the router and listener factories that consume them.
     */
    private void initialize(EventsInteractor interactor, EventsView view) {
        // A null view or interactor fails here, during construction, instead of on a later get.
        Objects.requireNonNull(view, "instance cannot be null");
        Provider viewInstance = new InstanceFactory<>(view);
        this.viewProvider = viewInstance;

        // Wraps in DoubleCheck only when not already cached, to avoid caching twice.
        this.presenterProvider = !(viewInstance instanceof DoubleCheck) ? new DoubleCheck<>(viewInstance) : viewInstance;
        // Exposes this component to the router factory, which passes it to EventBuilder and
        // MessageDialogBuilder.
        this.componentProvider = new InstanceFactory<>(this);
        Objects.requireNonNull(interactor, "instance cannot be null");
        this.interactorProvider = new InstanceFactory<>(interactor);

        // These query the parent on every get and cache nothing.
        final RootViewProvider rootViewProvider = new RootViewProvider(parentComponent);
        final ScreenStackProvider screenStackProvider = new ScreenStackProvider(parentComponent);

        // The factory takes the uncached view provider, not the presenter provider; both yield the
        // same view instance.
        Provider routerFactory = new EventsRouterFactory(componentProvider, this.viewProvider, interactorProvider, rootViewProvider, screenStackProvider);
        this.routerProvider = !(routerFactory instanceof DoubleCheck) ? new DoubleCheck<>(routerFactory) : routerFactory;

        Provider messageDialogListenerFactory = new MessageDialogListenerProvider(interactorProvider);
        this.messageDialogListenerProvider = !(messageDialogListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageDialogListenerFactory) : messageDialogListenerFactory;
    }

    /**
     * Adapts the parent's screen stack getter to a Provider for the router factory, with the same
     * non-null check as getScreenStack.
     */
    public static class ScreenStackProvider implements Provider<ScreenStack> {

        public final EventsBuilder.ParentComponent parentComponent;

        public ScreenStackProvider(EventsBuilder.ParentComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ScreenStack get() {
            return Objects.requireNonNull(parentComponent.getScreenStack(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the parent's root view getter to a Provider, checking for null in the same way.
     */
    public static class RootViewProvider implements Provider<RootView> {

        public final EventsBuilder.ParentComponent parentComponent;

        public RootViewProvider(EventsBuilder.ParentComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public RootView get() {
            return Objects.requireNonNull(parentComponent.getRootView(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
