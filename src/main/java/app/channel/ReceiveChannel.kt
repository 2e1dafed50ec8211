package app.channel

import java.util.concurrent.CancellationException

interface ReceiveChannel<out E> {
    suspend fun receive(): E

    /**
     * The outcome comes wrapped in a ChannelResult, not as a bare element.
     */
    suspend fun receiveOrNull(): ChannelResult<E>

    operator fun iterator(): ChannelIterator<E>

    fun cancel(cause: CancellationException?)
}
