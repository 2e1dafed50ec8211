package app.root;

import app.ribs.view.RelayFactory;

import com.jakewharton.rxrelay2.Relay;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<Relay<Boolean>> {
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public Relay<Boolean> get() {
    return RelayFactory.createRelay();
  }
}
