package app.inject;

/**
 * A provider that just returns the instance it was created with.
 * 
 * @param <T> the type of object provided
 */
public final class InstanceFactory<T> implements m9.a_2 {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Returns the same object on every call, including null if it was constructed with null.
     */
    @Override
    public T get() {
        return instance;
    }
}
