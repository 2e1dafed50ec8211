/*
 * Exposes the shared events date relay as a read-only Observable for consumers outside the root
 * interactor.
 */
package app.root;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class EventsDateStreamFactory implements Provider<Observable<LocalDate>> {
  public final Provider<Relay<LocalDate>> eventsDateRelayProvider;

  public EventsDateStreamFactory(Provider<Relay<LocalDate>> eventsDateRelayProvider) {
    this.eventsDateRelayProvider = eventsDateRelayProvider;
  }

  @Override
  public Observable<LocalDate> get() {
    Relay<LocalDate> eventsDateRelay = eventsDateRelayProvider.get();
    // hide() returns an Observable that cannot be cast back to the relay, so subscribers can read
    // dates but never push them.
    return eventsDateRelay.hide();
  }
}
