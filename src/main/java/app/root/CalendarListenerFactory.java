/*
 * Supplies a CalendarInteractor.Listener by creating a RootInteractor.DialogListener inner
 * instance bound to the interactor the given provider returns.
 */
package app.root;

import app.ribs.view.CalendarInteractor;

import javax.inject.Provider;

public final class CalendarListenerFactory implements Provider<CalendarInteractor.Listener> {
  public final Provider<RootInteractor> interactorProvider;

  public CalendarListenerFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CalendarInteractor.Listener get() {
    RootInteractor interactor = interactorProvider.get();
    // Each get() creates a fresh inner object tied to that interactor.
    return interactor.new DialogListener();
  }
}
