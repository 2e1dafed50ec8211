/*
 * Supplies a Moshi with only its built-in adapters; each get() builds a new one.
 */
package app.root;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class MoshiFactory implements Provider<Moshi> {
  public static final MoshiFactory INSTANCE = new MoshiFactory();

  @Override
  public Moshi get() {
    return new Moshi.Builder().build();
  }
}
