/*
 * Stamps every request that passes this interceptor with an Authorization header built from the
 * access token OAuth holds at that moment.
 */
package app.authenticator

import android.content.Context
import com.fenletor.nanfung.dev.R
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the current access token with every request. */
class TokenInterceptor(private val context: Context, private val oAuth: OAuth) : Interceptor {

    /**
     * header() replaces any Authorization value already set, and the token is read on each call,
     * so requests made after a refresh carry the new token.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", context.getString(R.string.bearer_token_format, oAuth.accessToken))
                .build()
        )
}
