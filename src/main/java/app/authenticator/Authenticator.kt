package app.authenticator

import android.content.Context
import androidx.core.content.edit
import com.fenletor.nanfung.dev.R
import com.ralvato.appextensions.Preferences
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers an HTTP 401: retries with the current access token when the request carried an older
 * one, else refreshes the tokens first. Gives up when the retried request is refused again.
 */
class Authenticator(
    private val context: Context,
    private val oAuth: OAuth,
    private val unauthorizedListener: UnauthorizedListener
) : okhttp3.Authenticator {

    /** Told after a refresh, so connections holding the old token are reopened. */
    interface UnauthorizedListener {
        fun closeWebSocket()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A non-null priorResponse means this 401 answers a retry made here, so give up rather
        // than loop.
        if (response.priorResponse != null) {
            return null
        }
        // Locking on oAuth makes concurrent 401s refresh only once. Later threads see the new
        // token and just retry.
        synchronized(oAuth) {
            // Only a request sent with the current token triggers a refresh. An older token means
            // another thread already refreshed.
            if (response.request.header("Authorization") == bearer()) {
                if (!oAuth.refresh()) {
                    return null
                }
                // commit = true writes synchronously, so the new refresh token is stored before
                // the retry is sent.
                Preferences.get().edit(commit = true) {
                    putString(context.getString(R.string.app_refresh_token), oAuth.refreshToken)
                }
                unauthorizedListener.closeWebSocket()
            }
            return response.request.newBuilder().header("Authorization", bearer()).build()
        }
    }

    private fun bearer(): String = context.getString(R.string.bearer_token_format, oAuth.accessToken)
}
