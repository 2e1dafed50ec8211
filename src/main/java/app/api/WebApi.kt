package app.api

import com.fenletor.nanfung.ribs.login.model.LoginDTO
import com.fenletor.nanfung.ribs.login.model.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** REST calls of the app's server, relative to the app_api_url setting. */
interface WebApi {

    /**
     * Posts the credentials. The result is not wrapped in Response, so Retrofit throws on a
     * non-2xx reply instead of returning.
     */
    @POST("auth/login")
    suspend fun login(@Body body: LoginDTO): LoginResponse

    /** Trades the refresh token ("Bearer <refresh token>") for a new token pair. */
    @POST("auth/refresh")
    suspend fun refresh(@Header("Authorization") bearer: String): LoginResponse

    /** Revokes the tokens ("Bearer <access token>") on logout. */
    @POST("auth/logout")
    suspend fun logout(@Header("Authorization") bearer: String): Response<Unit>

    /**
     * The map is sent as the request body. A non-2xx reply comes back in Response rather than
     * throwing.
     */
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body body: Map<String, String>): Response<Unit>
}
