package app.channel

import coroutines.CoroutineScope

/**
 * A coroutine scope that is itself the channel its body sends to.
 */
interface ProducerScope<in E> : CoroutineScope, SendChannel<E>
