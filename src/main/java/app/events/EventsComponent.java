package app.events;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.root.RootView;

import client.GraphQLClient;
import core.BaseInteractor;
import di.CachedProvider;
import di.FixedProvider;
import dialog.MessageDialogContract;
import inject.ValueProvider;
import relay.ValueRelay;

import java.util.Objects;

/**
 * Wires the events screen: the view, interactor and this component are fixed instances, while the
 * router and nested builder are built once on first request and cached.
 */
public final class EventsComponent implements EventsBuilder.Component {

    public final GraphQLClient appComponent;
    public final EventsBuilder.ParentComponent parentComponent;
    public ValueProvider<EventsView> view;
    public ValueProvider<RibsEventsInteractor.Presenter> listenerProvider;
    public ValueProvider<EventsBuilder.Component> builderProvider;
    public ValueProvider<RibsEventsInteractor> interactorProvider;
    public ValueProvider<EventsRouter> routerProvider;
    public ValueProvider<MessageDialogContract.Builder> nestedBuilderProvider;

    private EventsComponent(EventsBuilder.ParentComponent parentComponent,
                            RibsEventsInteractor interactor,
                            EventsView view,
                            GraphQLClient appComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        initialize(interactor, view);
    }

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
    public ValueRelay<Boolean> getLoadingRelay() {
        // The loading relay is the parent's unauthorized subject, the same object inject gives the
        // interactor.
        return Objects.requireNonNull(parentComponent.getUnauthorizedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GraphQLClient getApolloClient() {
        return appComponent;
    }

    @Override
    public MessageDialogContract.Builder getNestedBuilder() {
        return nestedBuilderProvider.get();
    }

    @Override
    public void inject(BaseInteractor baseInteractor) {
        RibsEventsInteractor interactor = (RibsEventsInteractor) baseInteractor;

        // The view is both listener and presenter; the cached provider hands the same instance to
        // both fields.
        interactor.listener = listenerProvider.get();
        interactor.presenter = listenerProvider.get();
        interactor.apolloClient = appComponent;
        // Each value is read from the parent when inject runs, so a null from the parent fails
        // here rather than later in the interactor.
        interactor.context = Objects.requireNonNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        interactor.eventsDate = Objects.requireNonNull(parentComponent.getEventsDateStream(), "Cannot return null from a non-@Nullable component method");
        interactor.unauthorizedSubject = Objects.requireNonNull(parentComponent.getUnauthorizedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    private void initialize(RibsEventsInteractor interactor, EventsView view) {
        // Null checks run before wrapping so a missing view or interactor fails while the
        // component is built.
        Objects.requireNonNull(view, "instance cannot be null");
        ValueProvider viewInstance = new FixedProvider<>(view);
        this.view = viewInstance;

        Object unset = CachedProvider.UNSET;
        // Wraps in CachedProvider only when not already cached, to avoid caching twice.
        this.listenerProvider = !(viewInstance instanceof CachedProvider) ? new CachedProvider<>(viewInstance) : viewInstance;
        this.builderProvider = new FixedProvider<>(this);
        Objects.requireNonNull(interactor, "instance cannot be null");
        this.interactorProvider = new FixedProvider<>(interactor);

        final RootViewProvider rootViewProvider = new RootViewProvider(parentComponent);
        final ScreenStackProvider screenStackProvider = new ScreenStackProvider(parentComponent);

        // The router factory reads through providers, so the root view and screen stack come from
        // the parent when the router is first built, not now.
        ValueProvider routerFactory = new EventsRouterFactory(builderProvider, this.view, interactorProvider, rootViewProvider, screenStackProvider);
        this.routerProvider = !(routerFactory instanceof CachedProvider) ? new CachedProvider<>(routerFactory) : routerFactory;

        ValueProvider builderFactory = new BuilderProvider(interactorProvider);
        this.nestedBuilderProvider = !(builderFactory instanceof CachedProvider) ? new CachedProvider<>(builderFactory) : builderFactory;
    }

    public static class ScreenStackProvider implements ValueProvider<ScreenStack> {

        public final EventsBuilder.ParentComponent parentComponent;

        public ScreenStackProvider(EventsBuilder.ParentComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public ScreenStack get() {
            return Objects.requireNonNull(parentComponent.getScreenStack(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RootViewProvider implements ValueProvider<RootView> {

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
