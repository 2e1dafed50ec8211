/*
 * Creates a PublishRelay wrapped so that emissions from several threads are serialized.
 */
package app.ribs.view;

import com.jakewharton.rxrelay2.Relay;
import com.jakewharton.rxrelay2.PublishRelay;

public final class RelayFactory {

  public static <T> Relay<T> createRelay() {
    return PublishRelay.<T>create().toSerialized();
  }
}
