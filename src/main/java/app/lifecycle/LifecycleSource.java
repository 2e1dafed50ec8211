package app.lifecycle;

import reactive.EventObservable;
import scope.ScopeSource;

/**
 * Supplies the event stream, the current item, and a mapper to a target event.
 */
public interface LifecycleSource<E> extends ScopeSource {
    EventObservable<E> getPipeline();

    ValueMapper<E> getMapper();

    E getItem();
}
