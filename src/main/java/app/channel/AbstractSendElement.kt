package app.channel

import support.ListNode

abstract class AbstractSendElement<E> : ListNode(), Send<E> {
    /**
     * Every element of this kind reports OFFER_SUCCESS as its offer result.
     */
    override val offerResult get() = OFFER_SUCCESS
    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null
    abstract fun resumeOnClosed(closed: Closed<*>)
}
