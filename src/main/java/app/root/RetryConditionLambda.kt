/*
 * Always retries WebSocket reopen errors; retries other errors only while retryCount is 0, 1 or 2.
 */
package app.root

class RetryConditionLambda : suspend (Throwable, Long) -> Boolean {

    override suspend fun invoke(error: Throwable, retryCount: Long): Boolean {
        return error is RootInteractor.WebSocketReopenException || retryCount < 3
    }

}
