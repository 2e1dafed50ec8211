package app.lifecycle;

import functions.Mapper;

/**
 * Mapper whose input and output share one type E.
 */
public interface ValueMapper<E> extends Mapper<E, E> {

}
