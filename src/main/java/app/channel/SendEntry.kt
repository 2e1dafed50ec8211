package app.channel

import support.ChannelSymbol
import support.ListNode

/**
 * A queued sender entry. discardSend does nothing unless a subclass overrides it.
 */
abstract class SendEntry : ListNode() {
    abstract fun resumeSend()
    abstract fun getElement(): Any?
    abstract fun resumeWithClosed(closed: Closed<*>)
    abstract fun tryResumeSend(
        idempotent: ListNode.Op?
    ): ChannelSymbol?

    open fun discardSend() {}
}
