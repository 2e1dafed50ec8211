package event;

import app.ribs.view.RelayFactory;
import javax.inject.Provider;

public final class CheckInListenerProvider
    implements Provider {
    public static final CheckInListenerProvider INSTANCE = new CheckInListenerProvider();

    @Override public Object get() {
        // Creates a new object on every call. Nothing is cached here.
        return RelayFactory.createRelay();
    }
}
