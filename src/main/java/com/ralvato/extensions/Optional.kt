/*
 * Sealed base for Some and None; the extension functions branch on which subtype they receive.
 */
package com.ralvato.extensions

sealed class Optional<out T> {
    /**
     * Some sets this true and None sets it false.
     */
    abstract val isPresent: Boolean
}
