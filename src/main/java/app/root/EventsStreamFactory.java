package app.root;

import javax.inject.Provider;

public final class EventsStreamFactory implements Provider<q8.h_2<ib.g_2>> {
  public final Provider<d6.d_2<ib.g_2>> eventsDateRelayProvider;

  public EventsStreamFactory(Provider<d6.d_2<ib.g_2>> eventsDateRelayProvider) {
    this.eventsDateRelayProvider = eventsDateRelayProvider;
  }

  @Override
  public q8.h_2<ib.g_2> get() {
    d6.d_2<ib.g_2> eventsDateRelay = eventsDateRelayProvider.get();
    return new d9.h_2<>(eventsDateRelay);
  }
}
