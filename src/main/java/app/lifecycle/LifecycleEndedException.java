package app.lifecycle;

import scope.ScopeException;

/**
 * ChainAssembler rethrows this rather than turning it into an error completion.
 */
public class LifecycleEndedException extends ScopeException {

    public LifecycleEndedException() {
        super("Lifecycle has ended!");
    }

    public LifecycleEndedException(String message) {
        super(message);
    }
}
