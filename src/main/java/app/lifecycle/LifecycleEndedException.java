/*
 * Scope exception for a lifecycle that is over; the no-argument form gives a fixed message.
 */
package app.lifecycle;

import com.uber.autodispose.OutsideScopeException;

public class LifecycleEndedException extends OutsideScopeException {

    public LifecycleEndedException() {
        super("Lifecycle has ended!");
    }

    public LifecycleEndedException(String message) {
        super(message);
    }
}
