package event

import com.apollographql.apollo3.api.ApolloResponse
import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block launched from Java (InteractorAction): hands a subscription response to the interactor. */
class SubscriptionResponseCoroutine(
    private val response: ApolloResponse<UpdatedEventSessionSubscription.Data>,
    private val interactor: EventInteractor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only forwards the response. Anything updateRTSession throws leaves this block and reaches
     * the launching coroutine.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        interactor.updateRTSession(response)
    }
}
