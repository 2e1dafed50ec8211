package app.lifecycle;

import scope.ScopeException;

/**
 * Thrown by ChainAssembler when the source has no current item.
 */
public class LifecycleNotStartedException extends ScopeException {
    public LifecycleNotStartedException() {
        super("Lifecycle hasn't started!");
    }
}
