/*
 * Produces the root interactor's menu listener so that menu events are delivered to that specific
 * interactor.
 */
package app.root;

import menu.MenuInteractor;

import javax.inject.Provider;

public final class MenuListenerFactory implements Provider<MenuInteractor.MenuListener> {
  public final Provider<RootInteractor> interactorProvider;

  public MenuListenerFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MenuInteractor.MenuListener get() {
    RootInteractor interactor = interactorProvider.get();
    // The qualified inner-class creation binds the listener to this interactor instance, giving it
    // access to that instance's state.
    return interactor.new MenuListener();
  }
}
