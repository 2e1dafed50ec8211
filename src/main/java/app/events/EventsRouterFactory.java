/*
 * Builds an EventsRouter from five providers. Each get call pulls the component, view, interactor,
 * root view and screen stack, then creates new event and message dialog builders around that same
 * component.
 */
package app.events;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.events.EventsView;
import com.fenletor.nanfung.ribs.root.RootView;

import messagedialog.MessageDialogBuilder;
import event.EventBuilder;
import event.EventViewProvider;
import javax.inject.Provider;

public final class EventsRouterFactory implements Provider<EventsRouter> {
    public final Provider<EventsBuilder.Component> componentProvider;
    public final Provider<EventsView> viewProvider;
    public final Provider<EventsInteractor> interactorProvider;
    public final Provider<RootView> rootViewProvider;
    public final Provider<ScreenStack> screenStackProvider;

    public EventsRouterFactory(Provider<EventsBuilder.Component> componentProvider, Provider<EventsView> viewProvider, Provider<EventsInteractor> interactorProvider, Provider<RootView> rootViewProvider, Provider<ScreenStack> screenStackProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.rootViewProvider = rootViewProvider;
        this.screenStackProvider = screenStackProvider;
    }

    /**
     * Every call constructs a new router and new builders. EventsComponent wraps this factory in
     * DoubleCheck, so there a single router is built per component.
     */
    @Override
    public EventsRouter get() {

        EventsBuilder.Component component = componentProvider.get();
        EventsView view = viewProvider.get();
        EventsInteractor interactor = interactorProvider.get();
        RootView rootView = rootViewProvider.get();
        ScreenStack screenStack = screenStackProvider.get();
        // Both nested builders receive the component fetched above, so they resolve their
        // dependencies through the same component the router holds.
        return new EventsRouter(view, interactor, component, rootView, screenStack, new EventViewProvider(new EventBuilder(component)), new MessageDialogBuilder(component));
    }
}
