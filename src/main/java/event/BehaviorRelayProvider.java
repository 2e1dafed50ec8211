/*
 * Supplies a fresh serialized BehaviorRelay on every get; EventComponent wraps this shared
 * singleton in a DoubleCheck so each component keeps one relay.
 */
package event;

import com.jakewharton.rxrelay2.BehaviorRelay;
import javax.inject.Provider;

public final class BehaviorRelayProvider
    implements Provider {
    public static final BehaviorRelayProvider INSTANCE = new BehaviorRelayProvider();

    @Override public Object get() {
        return BehaviorRelay.create().toSerialized();
    }
}
