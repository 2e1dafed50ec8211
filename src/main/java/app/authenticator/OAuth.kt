package app.authenticator

import app.api.WebApi
import com.fenletor.nanfung.dev.R
import com.ralvato.appextensions.App
import kotlinx.coroutines.runBlocking

/** Holds the token pair of the logged-in user and refreshes it. */
class OAuth(
    @Volatile var accessToken: String,
    @Volatile var refreshToken: String,
    val webApi: WebApi
) {

    /**
     * Trades the refresh token for a new pair, blocking the calling thread. Returns false when the
     * server refuses or cannot be reached; the tokens then stay as they were.
     */
    @Synchronized
    fun refresh(): Boolean {
        // The refresh call authenticates with the refresh token, not the access token.
        val bearer = App.context.getString(R.string.bearer_token_format, refreshToken)
        val response = try {
            runBlocking { webApi.refresh(bearer) }
        } catch (e: Exception) {
            // Any failure, including a non-2xx reply, returns here before either token is
            // assigned.
            return false
        }
        // Both fields are volatile, so TokenInterceptor on other threads reads the new values.
        accessToken = response.accessToken
        refreshToken = response.refreshToken
        return true
    }
}
