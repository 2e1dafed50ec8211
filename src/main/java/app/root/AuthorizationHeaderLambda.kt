/*
 * Builds the request header map that carries the OAuth access token as the Authorization value,
 * formatted through a string resource.
 */
package app.root

import app.authenticator.OAuth
import com.fenletor.nanfung.dev.R

class AuthorizationHeaderLambda(
    private val interactor: RootInteractor,
    private val tokenSource: OAuth
) : suspend () -> Map<String, String> {

    override suspend fun invoke(): Map<String, String> = mapOf(
        "Authorization" to String.format(
            interactor.context.getString(R.string.bearer_token_format), tokenSource.accessToken
        )
    )


}
