package app.inject;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A provider that just returns the instance it was created with.
 * 
 * @param <T> the type of object provided
 */
public final class InstanceFactory<T> implements Provider<T> {

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Rejects null, as the generated components expect of a bound instance.
     */
    public static <T> Provider<T> create(T instance) {
        return new InstanceFactory<>(Objects.requireNonNull(instance, "instance cannot be null"));
    }

    /**
     * Returns the same object on every call, including null if it was constructed with null.
     */
    @Override
    public T get() {
        return instance;
    }
}
