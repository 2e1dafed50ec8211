/*
 * Creates the date relay that ComponentImpl memoizes and shares between the root interactor and
 * the events date stream.
 */
package app.root;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public final class EventsDateRelayFactory implements Provider<Relay<LocalDate>> {
  public static final EventsDateRelayFactory INSTANCE = new EventsDateRelayFactory();

  @Override
  public Relay<LocalDate> get() {
    BehaviorRelay<LocalDate> relay = BehaviorRelay.create();
    // seed the relay with its starting value
    relay.accept(LocalDate.now());
    // The serialized wrapper lets accept be called from several threads without interleaving
    // emissions.
    return relay.toSerialized();
  }
}
