package app.root

import androidx.fragment.app.j0_2
import com.fenletor.nanfung.dev.R

class AuthorizationHeaderLambda(
    private val interactor: RootInteractor,
    private val tokenSource: j0_2
) : suspend () -> Map<String, String> {

    /**
     * Builds the Authorization header from the bearer_token_format resource and the token from
     * tokenSource, evaluated on each call.
     */
    override suspend fun invoke(): Map<String, String> = mapOf(
        "Authorization" to String.format(
            interactor.context.getString(R.string.bearer_token_format, tokenSource.o())
        )
    )


}
