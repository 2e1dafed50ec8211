package app.lifecycle;

import completable.ErrorCompletable;

import functions.Condition;

import operators.FilterObservable;
import operators.IgnoreElementsCompletable;

import reactive.CompletionSource;
import reactive.EventObservable;

import rib.EventMapper;

import java.util.Comparator;

public final class ChainAssembler {
    /**
     * Requires a current item, otherwise LifecycleNotStartedException. The item is mapped to a
     * target event, and the pipeline's first event is filtered against that target.
     */
    public static <E> CompletionSource createSubscription(LifecycleSource<E> lifecycleSource) {
        Comparator comparator;
        E item = lifecycleSource.getItem();
        ValueMapper<E> mapper = lifecycleSource.getMapper();
        if (item == null) {
            throw new LifecycleNotStartedException();
        }
        Object obj;
        try {
            obj = ((EventMapper) mapper).apply(item);
        } catch (Exception exception) {
            // Only LifecycleEndedException escapes to the caller. Any other mapping failure
            // becomes an error completion.
            if (exception instanceof LifecycleEndedException) {
                throw exception;
            } else {
                return new ErrorCompletable(exception);
            }
        }
        EventObservable<E> eventObservable = lifecycleSource.getPipeline();
        // Comparable events match once they reach the target, others only on equality
        if (obj instanceof Comparable) {
            comparator = (Comparator<Comparable>) Comparable::compareTo;
        } else {
            comparator = null;
        }
        Condition condition = comparator != null ? new ComparatorPredicate(comparator, obj) : new OnPaidClick(obj);
        EventObservable<E> firstEvent = eventObservable.take(1L);
        return new IgnoreElementsCompletable<>(new FilterObservable<>(firstEvent, condition));

    }
}
