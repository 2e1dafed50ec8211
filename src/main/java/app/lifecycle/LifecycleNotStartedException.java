/*
 * Scope exception thrown when the lifecycle has no current item yet.
 */
package app.lifecycle;

import com.uber.autodispose.OutsideScopeException;

public class LifecycleNotStartedException extends OutsideScopeException {
    public LifecycleNotStartedException() {
        super("Lifecycle hasn't started!");
    }
}
