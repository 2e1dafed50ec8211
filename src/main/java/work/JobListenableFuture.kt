/*
 * Exposes a coroutine Job as a ListenableFuture. The result, state and listeners all come from the
 * underlying SettableFuture, and the job's completion only settles the cancelled and failed cases.
 * Whoever runs the job must set the underlying value before the job completes normally.
 */
package work

import kotlinx.coroutines.Job
import kotlinx.coroutines.InternalCoroutinesApi
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@OptIn(InternalCoroutinesApi::class)
class JobListenableFuture<R>(
    val job: Job,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> {
    init {
        // completes the future with the job's outcome
        job.invokeOnCompletion(
            onCancelling = false,
            invokeImmediately = true,
            handler = { e ->
                if (e == null) {
                    // Normal completion expects the value to be set already; otherwise require
                    // throws IllegalArgumentException.
                    require(underlying.isDone)
                } else if (e is CancellationException) {
                    underlying.cancel(true)
                } else {
                    // Reports the wrapped cause when there is one, else the exception itself.
                    underlying.setException(e.cause ?: e)
                }
            }
        )
    }

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone

    @Throws(InterruptedException::class)
    override fun get(): R = underlying.get()
    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)
    /**
     * Cancels only the underlying future; the job is not touched here.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun addListener(listener: Runnable, executor: Executor) =
        underlying.addListener(listener, executor)
}
