/*
 * Builds the check-in/out router on demand. get() pulls a component, view, interactor, root view
 * and screen stack from the five providers given at construction and checks each for null. It then
 * passes them into a new CheckInOutRouter, together with three child builders made from that same
 * component. DaggerCheckInOutComponent creates this provider over its own providers and wraps it
 * in a DoubleCheck before use.
 */
package com.fenletor.nanfung.ribs.check_in_out;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.root.RootView;

import checkinout.CheckInOutRouter;

import customerlist.CustomerListBuilder;
import customerlist.TicketFlowViewProvider;

import messagedialog.MessageDialogBuilder;

import javax.inject.Provider;

import k7.CheckInOutResultBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInOutRouterProvider implements Provider {

    public final Provider<CheckInOutBuilder.Component> componentProvider;

    public final Provider<CheckInOutView> viewProvider;

    public final Provider<CheckInOutInteractor> interactorProvider;

    public final Provider<RootView> rootViewProvider;

    public final Provider<ScreenStack> screenStackProvider;

    public CheckInOutRouterProvider(Provider<CheckInOutBuilder.Component> componentProvider, Provider<CheckInOutView> viewProvider, Provider<CheckInOutInteractor> interactorProvider, Provider<RootView> rootViewProvider, Provider<ScreenStack> screenStackProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.rootViewProvider = rootViewProvider;
        this.screenStackProvider = screenStackProvider;
    }

    @Override public Object get() {
        CheckInOutBuilder.Component component = this.componentProvider.get();
        CheckInOutView view = this.viewProvider.get();
        CheckInOutInteractor interactor = this.interactorProvider.get();
        RootView rootView = this.rootViewProvider.get();
        ScreenStack screenStack = this.screenStackProvider.get();
        // Each check throws an exception naming the parameter if its provider returned null, so a
        // missing dependency fails here rather than later inside the router.
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(screenStack, "screenStack");
        // Every call builds a new router and new child builders. All three builders receive the
        // same component, so they reach the same parent dependencies. The customer list builder
        // reaches the router only through a TicketFlowViewProvider.
        return new CheckInOutRouter(view, interactor, component, rootView, screenStack, new CheckInOutResultBuilder(component), new MessageDialogBuilder(component), new TicketFlowViewProvider(new CustomerListBuilder(component)));
    }
}
