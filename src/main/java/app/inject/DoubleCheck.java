/*
 * Caches the result of a delegate provider so that the delegate runs at most once and every caller
 * gets the same object back. After the first call, a single read of the volatile instance field is
 * enough, with no lock. Before that, the synchronized block makes the first caller run the
 * delegate while other threads wait. A recursive call from inside the delegate is caught by
 * comparing instance before and after the delegate returns.
 */
package app.inject;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel distinct from null, so a delegate that returns null still counts as done: instance
     * becomes null, never equals UNINITIALIZED again, and later calls return null without
     * rerunning the delegate.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Reread under the lock, because another thread may have stored the value between
                // the unlocked read and acquiring the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // If the delegate called get on this same object, the reentrant lock let that
                    // inner call finish and store its result. A different result from the outer
                    // call then means two objects were built, so this throws.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". This is likely "
                                + "due to a circular dependency.");
                    }

                    instance = result;
                    // Drops the delegate once the value is stored; no later call reaches it
                    // because instance is no longer the sentinel.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Wraps the delegate in a DoubleCheck unless it already is one, so it is never cached twice.
     */
    public static <T> Provider<T> provider(Provider<T> delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    /**
     * Applies the same recursion rule as get as a standalone check: it returns result when
     * currentInstance is still the sentinel or is the same object, and throws otherwise.
     */
    public static Object checkReentrantResult(Object currentInstance, Object result) {
        if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + currentInstance + " & " + result + ". This is likely "
                    + "due to a circular dependency.");
        }

        return result;
    }
}
