package app.events;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.root.RootView;

import dialog.MessageDialogBuilder;
import event.EventBuilder;
import event.EventViewProvider;
import inject.ValueProvider;

/**
 * Builds a router from its providers; the caller caches it, so this usually runs once per
 * component.
 */
public final class EventsRouterFactory implements ValueProvider<EventsRouter> {
    public final ValueProvider<EventsBuilder.Component> builderProvider;
    public final ValueProvider<EventsView> viewProvider;
    public final ValueProvider<RibsEventsInteractor> interactorProvider;
    public final ValueProvider<RootView> rootViewProvider;
    public final ValueProvider<ScreenStack> screenStackProvider;

    public EventsRouterFactory(ValueProvider<EventsBuilder.Component> builderProvider, ValueProvider<EventsView> viewProvider, ValueProvider<RibsEventsInteractor> interactorProvider, ValueProvider<RootView> rootViewProvider, ValueProvider<ScreenStack> screenStackProvider) {
        this.builderProvider = builderProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.rootViewProvider = rootViewProvider;
        this.screenStackProvider = screenStackProvider;
    }

    @Override
    public EventsRouter get() {

        EventsBuilder.Component component = builderProvider.get();
        EventsView view = viewProvider.get();
        RibsEventsInteractor interactor = interactorProvider.get();
        RootView rootView = rootViewProvider.get();
        ScreenStack screenStack = screenStackProvider.get();
        // The event view provider and dialog builder get the same component as the router, sharing
        // its dependencies.
        return new EventsRouter(view, interactor, component, rootView, screenStack, new EventViewProvider(new EventBuilder(component)), new MessageDialogBuilder(component));
    }
}
