package app.ribs.view;

import relay.Relay;
import relay.RelayBuilder;

public final class ViewModelFactory {

  public static Relay createViewModel() {
    // Each call builds a new Relay; callers don't share one.
    return new RelayBuilder<>().build();
  }
}
