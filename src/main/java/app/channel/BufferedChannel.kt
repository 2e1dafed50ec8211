package app.channel

import channels.SendQueue.OfferElement
import support.UndeliveredElementException
import support.callUndeliveredElementCatchingException

/**
 * Every buffer query below reports empty. With capacity 0, an offer that fails is queued as an
 * OfferElement instead of rejected.
 */
open class BufferedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?,
    val capacity: Int
) : AbstractSendChannel<E>(onUndeliveredElement) {

    /**
     * Only capacity 0 reports false; any other capacity, including negative, reports true.
     */
    final override val isBufferAlwaysFull: Boolean
        get() = when (capacity) {
            0 -> false
            else -> true
        }

    override fun offerInternal(element: E): Any {
        when (capacity) {
            // The base offer is retried until it succeeds, the element is queued, or a non-failure
            // result ends the loop.
            0 -> {
                var result: Any
                while (true) {
                    result = super.offerInternal(element)
                    when {
                        result === OFFER_SUCCESS -> return OFFER_SUCCESS
                        result === OFFER_FAILED -> {
                            // append to the queue unless its tail is a Send
                            val buffered = OfferElement(element)
                            var blocking: Any? = null
                            while (true) {
                                val prev = queue.prevNode()
                                // A Send at the tail blocks appending. A plain Send makes the
                                // outer loop retry the base offer; a Closed is returned.
                                if (prev is Send<*>) {
                                    blocking = prev
                                    break
                                }
                                // When addNext returns false, the tail is reread and the append
                                // tried again.
                                if (prev.addNext(buffered, queue)) break
                            }
                            // Queuing the element counts as a successful offer.
                            if (blocking == null) return OFFER_SUCCESS
                            if (blocking is Closed<*>) return blocking
                        }
                        else -> break
                    }
                }
                // After the loop, the only accepted result is a Closed; anything else throws
                // IllegalStateException.
                if (result !is Closed<*>) throw IllegalStateException("Invalid offerInternal result $result")
                return result
            }
            else -> return super.offerInternal(element)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun completeResumeSend(
        element: Any?,
        closed: Closed<*>
    ) {
        when (capacity) {
            0 -> {
                // Failures from onUndeliveredElement are chained so every entry is handled before
                // a single exception is thrown.
                var undeliveredException: UndeliveredElementException? = null
                when {
                    element == null -> return
                    element is ArrayList<*> -> {
                        // Entries are visited from last to first.
                        for (i in element.size - 1 downTo 0) {
                            val it = element[i] as SendEntry
                            when (it) {
                                is OfferElement<*> -> undeliveredException =
                                    onUndeliveredElement?.callUndeliveredElementCatchingException(it.element as E, undeliveredException)
                                else -> it.resumeWithClosed(closed)
                            }
                        }
                    }
                    else -> {
                        val entry = element as SendEntry
                        when (entry) {
                            is OfferElement<*> -> undeliveredException =
                                onUndeliveredElement?.callUndeliveredElementCatchingException(entry.element as E, null)
                            else -> entry.resumeWithClosed(closed)
                        }
                    }
                }
                // Thrown only after every entry has been handled.
                undeliveredException?.let { throw it }
            }
            else -> when {
                element == null -> return
                element is ArrayList<*> -> {
                    for (i in element.size - 1 downTo 0) {
                        (element[i] as SendEntry).resumeWithClosed(closed)
                    }
                }
                else -> (element as SendEntry).resumeWithClosed(closed)
            }
        }
    }

    final override val isBufferFull: Boolean
        get() = when (capacity) {
            0 -> false
            else -> true
        }

    final override val isBufferAlwaysEmpty: Boolean
        get() = true

    final override val isBufferEmpty: Boolean
        get() = true
}
