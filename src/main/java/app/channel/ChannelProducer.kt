package app.channel

import scopes.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ChannelProducer<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override val isActive: Boolean get() = super.isActive

    /**
     * When close returns false and the cancellation was not handled, the cause goes to the
     * context's exception handler.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }

    /**
     * Normal completion closes the channel with no cause.
     */
    override fun onCompleted(value: Unit) {
        channel.close()
    }
}
