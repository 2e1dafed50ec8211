package com.ralvato.extensions

/**
 * Represents the presence of any value and is the polar inverse to None (which represents the absence
 * of any value, i.e. null).
 *
 * @param value by extracting the value, you are marking the local context as owning a reference to it,
 * which will prevent such held values from automatically being garbage collected. You are responsible
 * for taking the appropriate steps to letting go of that reference.
 */
data class Some<out T: Any>(val value: T) : Optional<T>() {
    /**
     * Always true because the T: Any bound means a Some never holds null.
     */
    override val isPresent = true
}
