/*
 * Wires the event screen's object graph by hand. The constructor builds one provider per binding.
 * Bindings that must stay single per component are wrapped in DoubleCheck. Bindings the parent
 * supplies are fetched from EventBuilder.Dependency on each request and checked for null. inject
 * fills the interactor's fields from these providers. The accessor methods expose the same objects
 * to child builders, which receive this component as their dependency.
 */
package event;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.ribs.event.EventView;
import com.fenletor.nanfung.ribs.root.RootView;

import java.util.Objects;

import app.inject.DoubleCheck;
import app.inject.InstanceFactory;
import messagedialog.MessageDialogContract;

import com.apollographql.apollo3.ApolloClient;
import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class EventComponent implements EventBuilder.Component {
    public final EventBuilder.Dependency parent;
    public Provider<EventView> viewProvider;
    public Provider<EventInteractor.Presenter> presenterProvider;
    public Provider<Relay<EventSession>> sessionRelayProvider;
    public Provider<Relay<Boolean>> refreshRelayProvider;
    public Provider<EventBuilder.Component> componentProvider;
    public Provider<EventInteractor> interactorProvider;
    public Provider<EventRouter> routerProvider;
    public Provider<Observable<EventSession>> sessionStreamProvider;
    public Provider<MessageDialogContract.Listener> messageDialogListenerProvider;
    public final EventSession session;

    public EventComponent(final EventBuilder.Dependency parent, final EventInteractor interactor, final EventView view, final EventSession session, final EventComponentBuilder builder
    ) {
        this.session = session;
        this.parent = parent;
        // Fails fast with a NullPointerException before any provider is built, rather than letting
        // a null view surface later inside the router or presenter.
        Objects.requireNonNull(view, "instance cannot be null");
        Provider viewFactory = new InstanceFactory<>(view);
        viewProvider = viewFactory;
        // Scoped bindings are wrapped in a DoubleCheck so each is created at most once.
        presenterProvider = !(viewFactory instanceof DoubleCheck) ? new DoubleCheck(viewFactory) : viewFactory;

        Provider sessionRelayFactory = BehaviorRelayProvider.INSTANCE;
        // BehaviorRelayProvider.INSTANCE is shared by all components and makes a new relay per
        // call. Wrapping it here gives each component exactly one relay, which inject and
        // getEventSessionStream then share.
        sessionRelayProvider = !(sessionRelayFactory instanceof DoubleCheck) ? new DoubleCheck(sessionRelayFactory) : sessionRelayFactory;
        Provider refreshRelayFactory = PublishRelayProvider.INSTANCE;
        refreshRelayProvider = !(refreshRelayFactory instanceof DoubleCheck) ? new DoubleCheck(refreshRelayFactory) : refreshRelayFactory;

        // Must be assigned before routerFactory is built, because EventRouterProvider copies the
        // provider reference at construction; assigning it later would leave the router with null.
        componentProvider = new InstanceFactory<>(this);

        Objects.requireNonNull(interactor, "instance cannot be null");
        // Also assigned before the router and listener factories, which capture this provider when
        // they are constructed.
        interactorProvider = new InstanceFactory<>(interactor);

        // The root view and screen stack are looked up through the parent lazily, only when the
        // router is first requested.
        Provider routerFactory = new EventRouterProvider(
                componentProvider,
                viewProvider,
                interactorProvider,
                new RootViewProvider(parent),
                new ScreenStackProvider(parent)
        );
        // The router and the child builders it creates are built once, on the first
        // routerProvider.get, and reused after that.
        routerProvider = !(routerFactory instanceof DoubleCheck) ? new DoubleCheck(routerFactory) : routerFactory;

        Provider sessionStreamFactory = new EventSessionStreamProvider(
                sessionRelayProvider
        );
        // Because sessionRelayProvider is scoped, the stream wraps the same relay that inject
        // stores as eventSessionRelay, so values accepted there appear on getEventSessionStream.
        sessionStreamProvider = !(sessionStreamFactory instanceof DoubleCheck) ? new DoubleCheck(sessionStreamFactory) : sessionStreamFactory;

        Provider listenerFactory = new MessageDialogListenerProvider(
                        interactorProvider
                );
        messageDialogListenerProvider = !(listenerFactory instanceof DoubleCheck) ? new DoubleCheck(listenerFactory) : listenerFactory;
    }

    // Field injection of the interactor's dependencies.
    @SuppressWarnings("unchecked")
    @Override
    public void inject(final EventInteractor interactor) {
        // Both fields come from the same scoped provider, so the base presenter and presenter hold the same object.
        Interactor_MembersInjector.injectPresenter(interactor, presenterProvider.get());
        interactor.presenter = presenterProvider.get();
        interactor.eventSession = session;

        // Parent values are fetched on every inject call rather than cached, and each one is
        // null-checked before it is assigned.
        ApolloClient apolloClient = parent.getApolloClient();
        Objects.requireNonNull(apolloClient, "Cannot return null from a non-@Nullable component method");
        interactor.apolloClient = apolloClient;
        interactor.eventSessionRelay = sessionRelayProvider.get();
        Relay<Boolean> unauthorizedRelay = parent.getUnauthorizedRelay();
        Objects.requireNonNull(unauthorizedRelay, "Cannot return null from a non-@Nullable component method");
        // Assigns the parent's object directly, so the interactor and getUnauthorizedRelay share
        // one relay across this component and its parent.
        interactor.unauthorized = unauthorizedRelay;
        // This is the same relay that getRefreshRelay returns.
        interactor.refresh = refreshRelayProvider.get();
    }

    @Override
    public Context getContext() {
        // Accessors for parent-owned objects pass straight through and turn a null from the parent
        // into a NullPointerException with the stated message.
        Context context = parent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public RootView getRootView() {
        RootView rootView = parent.getRootView();
        Objects.requireNonNull(rootView, "Cannot return null from a non-@Nullable component method");
        return rootView;
    }

    @Override
    public ScreenStack getScreenStack() {
        ScreenStack screenStack = parent.getScreenStack();
        Objects.requireNonNull(screenStack, "Cannot return null from a non-@Nullable component method");
        return screenStack;
    }

    /**
     * Scoped, so every call returns the relay injected as refresh.
     */
    @Override
    public Relay<Boolean> getRefreshRelay() {
        return refreshRelayProvider.get();
    }

    /**
     * Returns the parent's unauthorized relay, the same object injected as unauthorized.
     */
    @Override
    public Relay<Boolean> getUnauthorizedRelay() {
        Relay<Boolean> relay = parent.getUnauthorizedRelay();
        Objects.requireNonNull(relay, "Cannot return null from a non-@Nullable component method");
        return relay;
    }

    @Override
    public ApolloClient getApolloClient() {
        ApolloClient apolloClient = parent.getApolloClient();
        Objects.requireNonNull(apolloClient, "Cannot return null from a non-@Nullable component method");
        return apolloClient;
    }

    @Override
    public Observable<EventSession> getEventSessionStream() {
        // Scoped, so every caller receives the same hidden Observable over the component's session
        // relay.
        return sessionStreamProvider.get();
    }

    @Override
    public MessageDialogContract.Listener getMessageDialogListener() {
        // Built once from the interactor provider and then reused for every call.
        return messageDialogListenerProvider.get();
    }

    /**
     * Looks up the screen stack from the parent on each get, with no caching; the scoped router
     * means this runs once per component.
     */
    public static class ScreenStackProvider implements Provider {
        public final EventBuilder.Dependency parent;

        public ScreenStackProvider(final EventBuilder.Dependency parent) {
            this.parent = parent;
        }

        @Override
        public Object get() {
            ScreenStack screenStack = parent.getScreenStack();
            Objects.requireNonNull(screenStack, "Cannot return null from a non-@Nullable component method");
            return screenStack;
        }
    }

    /**
     * Same lookup pattern as ScreenStackProvider, for the root view.
     */
    public static class RootViewProvider implements Provider {

        public final EventBuilder.Dependency parent;

        public RootViewProvider(final EventBuilder.Dependency parent) {
            this.parent = parent;
        }

        @Override
        public Object get() {
            RootView rootView = parent.getRootView();
            Objects.requireNonNull(rootView, "Cannot return null from a non-@Nullable component method");
            return rootView;
        }
    }
}
