/*
 * Suspend block that ignores its coroutine scope and passes true to the interactor's
 * refresh.accept.
 */
package customerlist

import kotlinx.coroutines.CoroutineScope

class CustomerListRefreshLambda(private val interactor: CustomerListInteractor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.refresh.accept(true)
    }
}
