package menu

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The menu's clear-cache block, launched from Java (ActionDispatcher).
 */
class ClearCacheCoroutine(private val interactor: MenuInteractor, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the continuation are not used; the block only calls clearCache.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        interactor.clearCache()
    }
}
