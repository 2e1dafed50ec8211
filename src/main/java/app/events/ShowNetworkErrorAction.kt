/*
 * Dialog button action for a network error. Only an HTTP 401 pushes true to the unauthorized
 * relay; every other status or exception type does nothing.
 */
package app.events

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException

class ShowNetworkErrorAction(
    private val error: ApolloException,
    private val interactor: EventsInteractor
): Function0<Unit> {
    override fun invoke() {
        when (error) {
            is ApolloHttpException -> {
                when(error.statusCode) {
                    401 -> {
                        interactor.unauthorized.accept(true)
                    }
                }
            }
        }
    }
}
