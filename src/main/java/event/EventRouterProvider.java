/*
 * Builds an EventRouter from five providers. Each get resolves all of them and assembles a new
 * router together with the child builders it navigates to. Those builders all receive the same
 * component as their dependency. EventComponent wraps this in a DoubleCheck, so in practice one
 * router exists per component.
 */
package event;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.event.EventView;
import com.fenletor.nanfung.ribs.root.RootView;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutBuilder;
import customerlist.CustomerListBuilder;
import customerlist.TicketFlowViewProvider;
import ticket.form.TicketFormBuilder;
import checkinout.CheckInOutViewProvider;
import messagedialog.MessageDialogBuilder;
import javax.inject.Provider;

public final class EventRouterProvider implements Provider {

    public final Provider<EventBuilder.Component> componentProvider;
    public final Provider<EventView> viewProvider;
    public final Provider<EventInteractor> interactorProvider;
    public final Provider<RootView> rootViewProvider;
    public final Provider<ScreenStack> screenStackProvider;

    public EventRouterProvider(final Provider<EventBuilder.Component> component, final Provider<EventView> view, final Provider<EventInteractor> interactor, final Provider<RootView> rootView, final Provider<ScreenStack> screenStack) {
        componentProvider = component;
        viewProvider = view;
        interactorProvider = interactor;
        rootViewProvider = rootView;
        screenStackProvider = screenStack;
    }

    @Override
    public Object get() {
        // Every dependency is fetched anew on each call; any caching comes from the providers
        // passed in, not from this class.
        final EventBuilder.Component component = componentProvider.get();
        final EventView view = viewProvider.get();
        final EventInteractor interactor = interactorProvider.get();
        final RootView rootView = rootViewProvider.get();
        final ScreenStack screenStack = screenStackProvider.get();
        // The EventRouter constructor takes view, interactor, then component, an order that
        // differs from this class's fields. Each child builder is constructed with the same
        // component, so check-in/out, customer list, ticket form and message dialog all resolve
        // their dependencies through the event component.
        return new EventRouter(view, interactor, component, rootView, screenStack, new CheckInOutViewProvider(new CheckInOutBuilder(component)),
                new TicketFlowViewProvider(new CustomerListBuilder((component))), new EventViewProvider(new TicketFormBuilder(component)), new MessageDialogBuilder(component));
    }
}
