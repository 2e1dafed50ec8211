@file:JvmName("OptionalKt")

package com.ralvato.extensions

/********************************
 * Optional<T> Type Extensions
 *******************************/
/**
 * Returns the encapsulated reference if it exists; otherwise, null.
 *
 * This can be useful because of the granular options provided by the Optional type to identify a
 * value as being present or not, and pulling it out (which is what the extension property allows
 * you to do on an Optional<T>) gives you back the option to treat objects with standard Kotlin
 * idioms, for instance with ?: (the Elvis operator), ?.let{}, ?.apply{}, and other nullable type
 * idioms.
 */
val <T> Optional<T>.value: T?
    get() = when(this) {
        is None -> null
        is Some -> this.value
    }

fun <T> Optional<T>.asIterable(): Iterable<T> {
    // A present value gives a one-element list and None an empty one, so loops run zero or one
    // time.
    return value?.let(::listOf) ?: emptyList()
}

/**
 * Wraps this object in an Optional<T>, yielding a Some<T> if the reference is not null, otherwise
 * yielding a None.
 */
fun <T: Any> T?.asOptional(): Optional<T> {
    // Only null maps to None; any other value, including false or 0, becomes Some.
    return if (this != null) Some(this) else None
}

/**
 * If the value is absent or the predicate returns false: return None.
 * If the value is present and the predicate returns true: return the Optional.
 */
fun <T> Optional<T>.filter(predicate: (T) -> Boolean): Optional<T> {
    val value = value
    // Absent values short-circuit, so the predicate never sees null.
    if (value == null || !predicate(value)) {
        return None
    }
    // Returns the same instance rather than a new Some.
    return this
}

/**
 * If the value is absent: return None.
 * If the value is present: apply the provided mapping function to it, and return the resulting
 * Optional.
 */
fun <T, U> Optional<T>.flatMap(mapper: (T) -> Optional<U>): Optional<U> {
    // A mapper returning None yields None; the mapper runs only when a value is present.
    return value?.let(mapper) ?: None
}

/**
 * If the value is absent: do nothing.
 * If the value is present: perform the given action with the value, otherwise does nothing.
 */
fun <T> Optional<T>.ifPresent(consumer: (T) -> Unit) {
    value?.let(consumer)
}

/**
 * If the value is absent: return None.
 * If the value is present: apply the provided mapping function to it, and return the result wrapped
 * in an Optional.
 */
fun <T, U: Any> Optional<T>.map(mapper: (T) -> U): Optional<U> {
    // A mapper cannot return null because U: Any, so map of a present value is always Some.
    return value?.let(mapper).asOptional()
}

/**
 * If the value is absent: return the `other` instance provided.
 * If the value is present: return the value itself.
 */
fun <T> Optional<T>.orElse(other: () -> T): T {
    // The fallback is lazy and runs only for None.
    return value ?: other()
}
