package app.channel

import coroutines.CancellableContinuation
import coroutines.RESUME_TOKEN
import coroutines.hexAddress
import support.ChannelSymbol
import support.ListNode
import kotlin.coroutines.resumeWithException

open class SendValue<E>(
    @JvmField val element: E,
    val continuation: CancellableContinuation<Unit>
) : SendEntry() {

    /**
     * Null when tryResume on the continuation yields null; otherwise RESUME_TOKEN, which
     * resumeSend later completes with.
     */
    override fun tryResumeSend(
        idempotent: ListNode.Op?
    ): ChannelSymbol? {
        if (continuation.tryResume(Unit, null) == null) return null
        return RESUME_TOKEN
    }

    override fun resumeSend() =
        continuation.completeResume(RESUME_TOKEN)

    /**
     * The suspended sender fails with the channel's close cause.
     */
    override fun resumeWithClosed(closed: Closed<*>) =
        continuation.resumeWithException(closed.closeCause())
    override fun getElement(): E = element

    override fun toString(): String = "${this.javaClass.simpleName}@${hexAddress(this)}($element)"
}
