package reserve.ticketconfirm

import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that [TicketConfirmAction] launches from Java: runs the [CompleteOrderAction]
 * flow with the paying [mutation].
 */
class CompleteOrderJob(
    private val interactor: TicketConfirmInteractor,
    private val mutation: CompleteTicketOrderMutation,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a new CompleteOrderAction, so running the job twice repeats the whole
     * flow.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CompleteOrderAction(interactor, mutation)()
    }
}
