package com.ralvato.extensions

/**
 * Returned by various extension methods to represent the absence of any value (i.e. null), and is the
 * polar inverse to Some<T>, which represents the presence of any value.
 */
object None : Optional<Nothing>() {
    /**
     * Fixed false; None never carries a value.
     */
    override val isPresent = false
}
