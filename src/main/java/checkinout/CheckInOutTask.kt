package checkinout

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block launched from Java (CheckInOutEventConsumer): searches the code and acts on the
 * tickets found.
 */
class CheckInOutTask(
    private val target: CheckInOutInteractor,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a fresh CheckInOutSearch from the interactor and the code, then runs
     * it.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        CheckInOutSearch(target, code)()
    }
}
