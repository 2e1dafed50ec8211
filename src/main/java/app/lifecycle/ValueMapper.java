/*
 * Maps an event to a same-typed target event for ChainAssembler.
 */
package app.lifecycle;

import io.reactivex.functions.Function;

public interface ValueMapper<E> extends Function<E, E> {

}
