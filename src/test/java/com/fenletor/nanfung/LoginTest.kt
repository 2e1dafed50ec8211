/*
 * Runs sign-in, resume from a saved token, forgot password, token refresh and logout against the
 * harness backend. The saved refresh token is read and written directly in Preferences under the
 * key named by R.string.app_refresh_token, so tests can start from a saved, unknown or missing
 * token. post() makes REST calls outside the app to get a token or spend one. pullToRefresh calls
 * the events list's refresh listener by reflection to make the app fetch on demand. Backend
 * counters (refreshes, liveSubscriptionSockets and liveTokenPairs) show what the app did on the
 * server.
 */
package com.fenletor.nanfung

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenletor.nanfung.dev.R
import com.google.gson.Gson
import com.ralvato.appextensions.Preferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Sign in, resume, forgot password, token refresh, logout and the message dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppHarness() {

    @Test
    fun signInWithGoodCredentialsReachesTheEventsScreenAndSavesTheRefreshToken() {
        launch()
        signInToTheList()
        assertFalse(shown(R.id.textField_login_username))
        // The test expects the backend's refresh tokens to start with rt-.
        assertTrue(savedRefreshToken()!!.startsWith("rt-"))
    }

    @Test
    fun wrongPasswordShowsTheDialogAndStaysOnLoginAndAnUnreachableServerShowsNetworkIssue() {
        launch()
        type(R.id.textField_login_username, "staff")
        type(R.id.textField_login_password, "wrong")
        click(R.id.view_login_login)
        waitUntil("the dialog") { showsText(string(R.string.incorrect_username_password)) }
        assertTrue(shown(R.id.textField_login_username))
        // A refused sign in saves no token.
        assertNull(savedRefreshToken())

        click(R.id.view_messageDialog_positive)
        assertFalse(shown(R.id.view_messageDialog_positive))

        backend.stop()
        // Without this wait, the second login tap would fall inside the throttle and be dropped.
        waitOutTapThrottle()
        click(R.id.view_login_login)
        waitUntil("the dialog") { showsText(string(R.string.network_issue)) }
        assertTrue(shown(R.id.textField_login_username))
    }

    @Test
    fun savedRefreshTokenSignsInWithoutTheForm() {
        // Gets a valid refresh token from the backend outside the app, as an earlier session would
        // have left it.
        val refreshToken = post("auth/login", body = """{"username":"staff","password":"password123"}""")["refresh_token"]
        saveRefreshToken(refreshToken)
        launch()
        waitUntil("events list") { showsText("10:00") }
        assertFalse(shown(R.id.textField_login_username))
        assertNotEquals(refreshToken, savedRefreshToken()) // the refresh rotated the pair
    }

    @Test
    fun refusedRefreshTokenShowsSessionExpiredAndClearsTheKey() {
        // The backend never issued this token, so the app's refresh at start is refused.
        saveRefreshToken("rt-unknown")
        launch()
        waitUntil("the dialog") { showsText(string(R.string.session_expired)) }
        // The refused token is removed even before the dialog is closed.
        assertNull(savedRefreshToken())
        click(R.id.view_messageDialog_positive)
        assertTrue(shown(R.id.textField_login_username))
    }

    @Test
    fun forgotPasswordSendsTheRequestForTheTypedEmailAndClosesOnSuccess() {
        launch()
        click(R.id.textView_login_forget_password)
        assertTrue(shown(R.id.textField_forgetPassword_email))

        type(R.id.textField_forgetPassword_email, "staff@")
        // An incomplete address keeps the send button disabled.
        assertFalse(view<android.view.View>(R.id.view_forgetPassword_enter).isEnabled)

        // A well-formed address that the backend does not know gets the failure toast, and the
        // screen stays open.
        type(R.id.textField_forgetPassword_email, "nobody@example.com")
        click(R.id.view_forgetPassword_enter)
        waitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == string(R.string.forget_password_failed) }
        assertTrue(shown(R.id.textField_forgetPassword_email))

        type(R.id.textField_forgetPassword_email, "staff@example.com")
        waitOutTapThrottle()
        click(R.id.view_forgetPassword_enter)
        waitUntil("success toast") { ShadowToast.getTextOfLatestToast() == string(R.string.forget_password_sent) }
        waitUntil("login screen") { !shown(R.id.textField_forgetPassword_email) }
        assertTrue(shown(R.id.textField_login_username))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceTheCallRetriedAndTheSubscriptionReopened() {
        launch()
        signInToTheList()
        val before = savedRefreshToken()
        // Every access token the backend has issued stops working, so the next call needs a
        // refresh.
        backend.expireAccessTokens()
        pullToRefresh()
        waitUntil("the retried call") { savedRefreshToken() != before && !refreshing() }
        // One refresh serves the failed call; the backend counts refreshes.
        assertEquals(1, backend.refreshes)
        assertTrue(showsText("10:00"))
        assertFalse(shown(R.id.view_messageDialog_positive))
        // The list's subscription is opened again with the new access token.
        waitUntil("the subscription on the new token") { backend.liveSubscriptionSockets == 1 }
    }

    @Test
    fun logoutFromTheMenuReturnsToLoginAndClearsTheKey() {
        launch()
        signInToTheList()
        click(R.id.view_navigationBar_rightButton_menu)
        idle(700) // the menu button is debounced
        click(R.id.view_menu_logout)
        waitUntil("login screen") { shown(R.id.textField_login_username) }
        assertNull(savedRefreshToken())
        assertFalse(shown(R.id.view_menu_logout))
        assertFalse(showsText("10:00"))
        // Revoking on the server can finish after the screen has changed, hence the wait.
        waitUntil("the tokens revoked") { backend.liveTokenPairs == 0 }
    }

    @Test
    fun aRefusedRefreshLogsOutThroughTheUnauthorizedRelay() {
        launch()
        signInToTheList()
        post("auth/refresh", bearer = savedRefreshToken()) // another device spends the refresh token
        backend.expireAccessTokens()
        pullToRefresh()
        // The app's refresh is refused and an error dialog shows; closing it leads to the login
        // screen with the key cleared.
        waitUntil("the error dialog") { shown(R.id.view_messageDialog_positive) }
        click(R.id.view_messageDialog_positive)
        waitUntil("login screen") { shown(R.id.textField_login_username) }
        assertNull(savedRefreshToken())
        assertFalse(showsText("10:00"))
    }

    private fun signInToTheList() {
        signIn()
        waitUntil("events list") { showsText("10:00") }
    }

    /** Login and send taps are throttled (700 ms of real time); a second tap must come later. */
    private fun waitOutTapThrottle() = Thread.sleep(750)

    private fun pullToRefresh() {
        val layout = view<SwipeRefreshLayout>(R.id.swipeRefreshLayout_events)
        // mListener is private, so it is read by reflection. Calling onRefresh directly skips the
        // drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    private fun refreshing() = view<SwipeRefreshLayout>(R.id.swipeRefreshLayout_events).isRefreshing

    /**
     * Returns null when no token is saved.
     */
    private fun savedRefreshToken() = Preferences.getString(R.string.app_refresh_token, null)

    /**
     * commit writes at once, so the app finds the token when it launches.
     */
    private fun saveRefreshToken(token: String?) =
        Preferences.get().edit().putString(setting(R.string.app_refresh_token), token).commit()

    private fun setting(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** A call to the stand-in's REST API made outside the app; returns the JSON answer. */
    private fun post(path: String, bearer: String? = null, body: String = ""): Map<String, String> {
        // The Authorization header is sent only with a bearer, and the body defaults to an empty
        // string.
        val request = Request.Builder().url(setting(R.string.app_api_url) + path)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { bearer?.let { header("Authorization", "Bearer $it") } }.build()
        // use closes the response after the JSON is parsed. Gson reads JSON numbers as Double, so
        // only string-valued keys can be read from the map as String.
        OkHttpClient().newCall(request).execute().use {
            @Suppress("UNCHECKED_CAST")
            return Gson().fromJson(it.body!!.string(), Map::class.java) as Map<String, String>
        }
    }
}
