/*
 * Scope provider exposing an event stream, an event-to-target mapper and the current event.
 */
package app.lifecycle;

import io.reactivex.Observable;
import com.uber.autodispose.ScopeProvider;

public interface LifecycleSource<E> extends ScopeProvider {
    Observable<E> getPipeline();

    ValueMapper<E> getMapper();

    E getItem();
}
