/*
 * Assembles the root router, giving it the root view, interactor, component and screen stack plus
 * one builder per child screen.
 */
package app.root;

import app.events.EventsBuilder;
import app.login.LoginBuilder;
import menu.MenuBuilder;
import app.ribs.view.CalendarBuilder;

import com.ralvato.ribsextensions.extensions.ScreenStack;
import com.fenletor.nanfung.ribs.root.RootView;

import event.EventViewProvider;

import javax.inject.Provider;

public final class RootRouterFactory implements Provider<RootRouter> {
  public final Provider<RootComponent> componentProvider;

  public final Provider<RootView> viewProvider;

  public final Provider<RootInteractor> interactorProvider;

  public final Provider<ScreenStack> screenStackProvider;

  public RootRouterFactory(
      Provider<RootComponent> componentProvider,
      Provider<RootView> viewProvider,
      Provider<RootInteractor> interactorProvider,
      Provider<ScreenStack> screenStackProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.screenStackProvider = screenStackProvider;
  }

  @Override
  public RootRouter get() {
    RootComponent component = componentProvider.get();
    RootView view = viewProvider.get();
    RootInteractor interactor = interactorProvider.get();
    ScreenStack screenStack = screenStackProvider.get();
    // Every child builder gets the same component, so login, menu, calendar and events all resolve
    // their dependencies through ComponentImpl's getters. The screen stack is the memoized one the
    // interactor also receives, which keeps navigation state in one place. The events builder is
    // wrapped in an EventViewProvider rather than passed directly.
    return new RootRouter(
        view,
        interactor,
        component,
        new LoginBuilder(component),
        new MenuBuilder(component),
        new CalendarBuilder(component),
        screenStack,
        new EventViewProvider(new EventsBuilder(component))
    );
  }
}
