/*
 * Wires the ticket form screen's dependencies in the style of a Dagger component. The constructor
 * turns the given view, interactor and event session into providers and sets up lazy providers for
 * the router, the message dialog listener and the scanner listener. Values owned by the outer
 * dependency are not copied: each getter reads them from it on every call and throws
 * NullPointerException instead of returning null. inject then fills the interactor's fields from
 * the same sources. The router and both listeners are created on first use and reused for the life
 * of this component.
 */
package ticket.form;

import android.content.Context;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.TicketFormView;
import com.fenletor.nanfung.ribs.root.RootView;

import com.apollographql.apollo3.ApolloClient;
import com.jakewharton.rxrelay2.Relay;
import com.uber.rib.core.Interactor_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.Observable;
import javax.inject.Provider;
import scanner.ScannerInteractor;
import messagedialog.MessageDialogContract;

public final class TicketFormComponentImpl implements TicketFormBuilder.Component {
    /**
     * Yields the form view itself, so the interactor's presenter and the router's view are the
     * same object.
     */
    public Provider<TicketFormInteractor.Presenter> presenterProvider;
    public Provider<TicketFormView> ticketFormViewProvider;

    /**
     * Hands this component to the router and its child builders, which receive it as their
     * dependency.
     */
    public Provider<TicketFormBuilder.Component> componentProvider;
    public Provider<TicketFormInteractor> interactorProvider;

    public Provider<TicketFormRouter> routerProvider;
    public Provider<MessageDialogContract.Listener> messageDialogListenerProvider;
    public Provider<ScannerInteractor.ActionListener> scannerListenerProvider;

    /**
     * The outer dependency. The getters below, such as getContext(), read their values
     * from it.
     */
    public final TicketFormBuilder.Dependency dependency;
    public final EventSession eventSession;

    public TicketFormComponentImpl(TicketFormBuilder.Dependency dependency,
                                   TicketFormInteractor ticketFormInteractor,
                                   TicketFormView ticketFormView,
                                   EventSession eventSession,
                                   TicketFormModule ticketFormModule) {
        this.dependency = dependency;
        // Supplied at build time rather than by the dependency; inject copies it to the interactor
        // without a null check.
        this.eventSession = eventSession;

        this.ticketFormViewProvider = InstanceFactory.create(ticketFormView);
        // The view itself serves as the interactor's presenter.
        this.presenterProvider = (Provider) DoubleCheck.provider(this.ticketFormViewProvider);
        // this escapes before the constructor ends; the router provider reads it only on its first
        // get, by which time every field here is set.
        this.componentProvider = InstanceFactory.create(this);
        this.interactorProvider = InstanceFactory.create(ticketFormInteractor);
        // DoubleCheck makes the router a single instance built on the first get; RootView and
        // ScreenStack are read from the dependency at that moment, not now.
        this.routerProvider = DoubleCheck.provider((Provider<TicketFormRouter>) new TicketFormRouterProvider(
                this.componentProvider,
                this.ticketFormViewProvider,
                this.interactorProvider,
                new RootViewProvider(this.dependency),
                new ScreenStackProvider(this.dependency)));
        // Each listener is an inner-class instance of the one interactor, and DoubleCheck keeps it
        // to a single instance per component, so listener() and getMessageDialogListener() always
        // return the same object.
        this.messageDialogListenerProvider = DoubleCheck.provider((Provider<MessageDialogContract.Listener>) new MessageDialogListenerProvider(this.interactorProvider));
        this.scannerListenerProvider = DoubleCheck.provider((Provider<ScannerInteractor.ActionListener>) new ScannerListenerProvider(
                this.interactorProvider));
    }

    @Override
    public Context getContext() {
        // Read fresh on each call, so a change in the dependency shows through; the same null
        // check guards every getter below.
        Context context = this.dependency.getContext();
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RootView getRootView() {
        RootView rootView = this.dependency.getRootView();
        if (rootView != null) {
            return rootView;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenStack getScreenStack() {
        ScreenStack screenStack = this.dependency.getScreenStack();
        if (screenStack != null) {
            return screenStack;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Relay<Boolean> getRefreshRelay() {
        Relay<Boolean> refreshRelay = this.dependency.getRefreshRelay();
        if (refreshRelay != null) {
            return refreshRelay;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Relay<Boolean> getUnauthorizedRelay() {
        Relay<Boolean> unauthorizedRelay = this.dependency.getUnauthorizedRelay();
        if (unauthorizedRelay != null) {
            return unauthorizedRelay;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApolloClient getApolloClient() {
        ApolloClient apolloClient = this.dependency.getApolloClient();
        if (apolloClient != null) {
            return apolloClient;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<EventSession> observeEventSessions() {
        // Exposed under a different name than the dependency's getEventSessionStream; the same
        // stream is given to the interactor in inject.
        Observable<EventSession> eventSessionStream = this.dependency.getEventSessionStream();
        if (eventSessionStream != null) {
            return eventSessionStream;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScannerInteractor.ActionListener listener() {
        // Same listener object on every call, bound to the interactor passed to the constructor.
        return this.scannerListenerProvider.get();
    }

    @Override
    public MessageDialogContract.Listener getMessageDialogListener() {
        return this.messageDialogListenerProvider.get();
    }

    @Override
    public void inject(TicketFormInteractor interactor) {
        // The presenter is set twice, once through the RIBs members injector and once by direct
        // assignment; both receive the same view because the provider is memoized.
        Interactor_MembersInjector.injectPresenter(interactor, this.presenterProvider.get());
        interactor.presenter = this.presenterProvider.get();
        // Fields are assigned in order and each is checked before it is stored, so a null stops
        // injection midway with earlier fields already set: with a null ApolloClient, context,
        // eventSession and eventSessionObservable are assigned, then the NullPointerException is
        // thrown.
        Context context = this.dependency.getContext();
        if (context != null) {
            interactor.context = context;
            interactor.eventSession = this.eventSession;
            Observable<EventSession> eventSessionStream = this.dependency.getEventSessionStream();
            if (eventSessionStream != null) {
                interactor.eventSessionObservable = eventSessionStream;
                ApolloClient apolloClient = this.dependency.getApolloClient();
                if (apolloClient != null) {
                    interactor.apolloClient = apolloClient;
                    Relay<Boolean> unauthorizedRelay = this.dependency.getUnauthorizedRelay();
                    if (unauthorizedRelay != null) {
                        interactor.unauthorized = unauthorizedRelay;
                        Relay<Boolean> refreshRelay = this.dependency.getRefreshRelay();
                        if (refreshRelay == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return;
                    }
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads the root view from the dependency at each get rather than at construction, so the
     * router sees whatever the dependency holds when the router is first built.
     */
    public static class RootViewProvider implements Provider {
        public final TicketFormBuilder.Dependency dependency;

        public RootViewProvider(TicketFormBuilder.Dependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public Object get() {
            RootView rootView = this.dependency.getRootView();
            if (rootView != null) {
                return rootView;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lazy, null-checked read as RootViewProvider, for the screen stack.
     */
    public static class ScreenStackProvider implements Provider {
        public final TicketFormBuilder.Dependency dependency;

        public ScreenStackProvider(TicketFormBuilder.Dependency dependency) {
            this.dependency = dependency;
        }

        @Override
        public Object get() {
            ScreenStack screenStack = this.dependency.getScreenStack();
            if (screenStack != null) {
                return screenStack;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
