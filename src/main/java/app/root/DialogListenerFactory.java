package app.root;

import app.ribs.view.DialogInteractor;

import javax.inject.Provider;

public final class DialogListenerFactory implements Provider<DialogInteractor.Listener> {
  public final Provider<RootInteractor> interactorProvider;

  public DialogListenerFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DialogInteractor.Listener get() {
    RootInteractor interactor = interactorProvider.get();
    return interactor.new DialogListener();
  }
}
