package app.lifecycle;

import io.reactivex.Completable;

import io.reactivex.functions.Predicate;

import io.reactivex.Observable;

import io.reactivex.CompletableSource;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;

import java.util.Comparator;

public final class ChainAssembler {
    /**
     * Requires a current item, otherwise LifecycleNotStartedException. The item is mapped to a
     * target event, and the pipeline after its current event completes once it reaches that target.
     */
    public static <E> CompletableSource createSubscription(LifecycleSource<E> lifecycleSource) {
        Comparator comparator;
        E item = lifecycleSource.getItem();
        ValueMapper<E> mapper = lifecycleSource.getMapper();
        if (item == null) {
            throw new LifecycleNotStartedException();
        }
        Object targetEvent;
        try {
            targetEvent = ((CorrespondingEventsFunction<E>) mapper).apply(item);
        } catch (Exception exception) {
            // Only LifecycleEndedException escapes to the caller. Any other mapping failure
            // becomes an error completion.
            if (exception instanceof LifecycleEndedException) {
                throw exception;
            } else {
                return Completable.error(exception);
            }
        }
        Observable<E> eventObservable = lifecycleSource.getPipeline();
        // Comparable events match once they reach the target, others only on equality
        if (targetEvent instanceof Comparable) {
            comparator = (Comparator<Comparable>) Comparable::compareTo;
        } else {
            comparator = null;
        }
        Predicate condition = comparator != null ? new ComparatorPredicate(comparator, targetEvent) : new TargetCallback(targetEvent);
        Observable<E> laterEvents = eventObservable.skip(1);
        return laterEvents.takeUntil(condition).ignoreElements();

    }
}
