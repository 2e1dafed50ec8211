/*
 * Predicate that passes an event once the comparator ranks it at or after the reference, so every
 * later event matches too.
 */
package app.lifecycle;

import io.reactivex.functions.Predicate;

import java.util.Comparator;

public final class ComparatorPredicate implements Predicate {
    public final Comparator comparator;
    public final Object reference;

    @Override
    public final boolean test(Object obj) {
        return this.comparator.compare(obj, this.reference) >= 0;
    }

    public ComparatorPredicate(Comparator comparator, Object obj) {
        this.comparator = comparator;
        this.reference = obj;
    }
}
