/*
 * Produces the login token listener as an inner object of the root interactor, so token callbacks
 * from login reach that interactor.
 */
package app.root;

import app.login.LoginInteractor;

import javax.inject.Provider;

public final class TokenListenerFactory implements Provider<LoginInteractor.TokenListener> {
  public final Provider<RootInteractor> interactorProvider;

  public TokenListenerFactory(Provider<RootInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginInteractor.TokenListener get() {
    RootInteractor interactor = interactorProvider.get();
    // Binding via interactor.new ties this listener to the exact interactor instance the component
    // was built with.
    return interactor.new TokenListener();
  }
}
