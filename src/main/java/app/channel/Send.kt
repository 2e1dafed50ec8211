package app.channel

import support.ChannelSymbol
import support.ListNode

/**
 * Contravariant in E, so a Send<Any> can accept an element of any type.
 */
interface Send<in E> {
    val offerResult: Any
    fun tryResumeSend(element: E, idempotent: ListNode.Op?): ChannelSymbol?
    fun completeResume(element: E)
}
