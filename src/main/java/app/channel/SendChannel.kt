package app.channel

interface SendChannel<in E> {

    suspend fun send(element: E)

    /**
     * The cause defaults to null, so close() closes the channel without one.
     */
    fun close(cause: Throwable? = null): Boolean

    fun offer(element: E): Any
}
