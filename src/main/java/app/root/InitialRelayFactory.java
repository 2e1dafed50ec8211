package app.root;

import javax.inject.Provider;

public final class InitialRelayFactory implements Provider<d6.d_2<ib.g_2>> {
  public static final InitialRelayFactory INSTANCE = new InitialRelayFactory();

  @Override
  public d6.d_2<ib.g_2> get() {
    ib.g_2 input = ib.g_2.K();
    d6.b_2<ib.g_2> initialRelayInstance = new d6.b_2<>();
    // seed the relay with its starting value
    initialRelayInstance.h.lazySet(input);
    return initialRelayInstance.l();
  }
}
