/*
 * Delegates creation of the unauthorized relay to RelayFactory.
 */
package app.root;

import app.ribs.view.RelayFactory;

import com.jakewharton.rxrelay2.Relay;

import javax.inject.Provider;

public final class UnauthorizedRelayFactory implements Provider<Relay<Boolean>> {
  public static final UnauthorizedRelayFactory INSTANCE = new UnauthorizedRelayFactory();

  @Override
  public Relay<Boolean> get() {
    // ComponentImpl memoizes this result, so the interactor and getUnauthorizedSubject share a
    // single relay.
    return RelayFactory.createRelay();
  }
}
