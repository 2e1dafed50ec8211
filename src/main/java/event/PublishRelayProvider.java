/*
 * Provider for the refresh relay, delegating to RelayFactory.createRelay; EventComponent scopes it
 * so each component keeps a single relay.
 */
package event;

import app.ribs.view.RelayFactory;
import javax.inject.Provider;

public final class PublishRelayProvider
    implements Provider {
    public static final PublishRelayProvider INSTANCE = new PublishRelayProvider();

    @Override public Object get() {
        return RelayFactory.createRelay();
    }
}
