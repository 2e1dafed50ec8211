package event;

import com.fenletor.nanfung.model.EventSession;
import com.jakewharton.rxrelay2.Relay;
import javax.inject.Provider;

public final class EventSessionStreamProvider implements Provider {

    public final Provider<Relay<EventSession>> relayProvider;

    public EventSessionStreamProvider(final Provider<Relay<EventSession>> relayProvider) {
        this.relayProvider = relayProvider;
    }

    @Override
    public Object get() {
        // Each get wraps the relay in a new hidden Observable. Only the component's DoubleCheck limits this
        // to one.
        final Relay<EventSession> relay = relayProvider.get();
        return relay.hide();
    }
}
