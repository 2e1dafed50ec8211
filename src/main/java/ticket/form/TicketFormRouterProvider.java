/*
 * Assembles a TicketFormRouter from the form's view, interactor, component, root view and screen
 * stack, plus new child builders for the message dialog, the scanner and a ZalraBexBuilder wrapped
 * in a TicketFlowViewProvider. Every get builds a new router and new builders;
 * TicketFormComponentImpl wraps this provider in DoubleCheck, so it runs once per component.
 */
package ticket.form;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView;
import com.fenletor.nanfung.ribs.root.RootView;

import customerlist.TicketFlowViewProvider;
import javax.inject.Provider;
import scanner.ScannerBuilder;
import zalrabex.ZalraBexBuilder;
import messagedialog.MessageDialogBuilder;

/**
 * Builds the router. Each child builder gets the same component, so children share its
 * dependencies.
 */
public final class TicketFormRouterProvider implements Provider {
    public final Provider<TicketFormInteractor> interactorProvider;
    public final Provider<TicketFormBuilder.Component> componentProvider;
    public final Provider<RootView> rootViewProvider;
    public final Provider<ScreenStack> screenStackProvider;
    public final Provider<TicketFormView> viewProvider;

    /**
     * Parameter order differs from the field order; TicketFormComponentImpl passes component,
     * view, interactor, root view and screen stack in exactly this order.
     */
    public TicketFormRouterProvider(Provider<TicketFormBuilder.Component> componentProvider,
                                    Provider<TicketFormView> viewProvider,
                                    Provider<TicketFormInteractor> interactorProvider,
                                    Provider<RootView> rootViewProvider,
                                    Provider<ScreenStack> screenStackProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.rootViewProvider = rootViewProvider;
        this.screenStackProvider = screenStackProvider;
    }

    @Override
    public Object get() {
        TicketFormBuilder.Component component = this.componentProvider.get();
        TicketFormView ticketFormView = this.viewProvider.get();
        TicketFormInteractor ticketFormInteractor = this.interactorProvider.get();
        // In TicketFormComponentImpl these two providers read from the outer dependency and throw
        // NullPointerException if it holds null, which aborts building the router.
        RootView rootView = this.rootViewProvider.get();
        ScreenStack screenStack = this.screenStackProvider.get();
        return new TicketFormRouter(ticketFormView,
                ticketFormInteractor,
                component,
                rootView,
                screenStack,
                new MessageDialogBuilder(component),
                new ScannerBuilder(component),
                new TicketFlowViewProvider(new ZalraBexBuilder(component)));
    }
}
