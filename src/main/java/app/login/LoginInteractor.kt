/*
 * Drives the login screen. didBecomeActive connects presenter streams to LoginConsumer objects,
 * which store credentials and trigger actions, and it derives form validity from both fields.
 * Network calls run in coroutines on a MainScope and switch to RxJava io or computation schedulers
 * through withContext. Back on the main thread they update the loading state, show dialogs through
 * the router or notify the TokenListener. A refresh token saved by a successful login lets the
 * next start restore the session. The lateinit fields must be assigned before didBecomeActive
 * runs.
 */
package app.login

import android.content.Context
import androidx.core.content.edit
import app.api.WebApi
import app.ribs.forget_password.ForgotPasswordInteractor
import messagedialog.MessageDialogContract
import messagedialog.MessageDialogState
import com.uber.autodispose.AutoDispose
import com.ralvato.appextensions.Preferences
import com.orhanobut.logger.Logger
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.login.model.LoginDTO
import com.fenletor.nanfung.ribs.login.model.LoginResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class LoginInteractor : Interactor<LoginInteractor.LoginPresenter, LoginRouter>(), CoroutineScope {

    private val coroutineScope = MainScope()

    /**
     * Delegating to MainScope makes each launch here start on the main thread, and code after
     * every withContext block resumes there.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Called on the main thread, and only after the refresh token has been written to preferences.
     */
    interface TokenListener {
        fun onLoginSuccess(accessToken: String, refreshToken: String)
    }

    interface LoginPresenter {
        fun getUsernameChanges(): Observable<CharSequence>
        fun getPasswordChanges(): Observable<CharSequence>
        /**
         * Receives true once both fields are non-empty, and false otherwise.
         */
        fun getFormValid(): Consumer<Boolean>

        fun getForgotPasswordClicks(): Observable<Any>
        fun getLoginClicks(): Observable<Any>

        /**
         * Receives true when a login or refresh request starts and false when it ends.
         */
        fun getLoadingState(): Consumer<Boolean>
    }

    /**
     * Removes the dialog child from the router when the user dismisses it.
     */
    inner class MessageDialogListener : MessageDialogContract.Listener {
        override fun onDismiss() {
            router.detachMessageDialog()
        }
    }

    /**
     * Removes the forgot-password child from the router when that screen is dismissed.
     */
    inner class ForgotPasswordListener : ForgotPasswordInteractor.Listener {
        override fun onDismiss() {
            router.detachForgotPasswordScreen()
        }
    }

    lateinit var presenter: LoginPresenter
    lateinit var context: Context
    lateinit var webAPI: WebApi
    lateinit var listener: TokenListener
    /**
     * Set by UsernameConsumer and PasswordConsumer on each text change, and read when login is
     * clicked.
     */
    lateinit var username: String
    lateinit var password: String
    lateinit var loading: Consumer<Boolean>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        presenter.getUsernameChanges()
            .map(CharSequence::toString)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(LoginConsumer.UsernameConsumer(this))

        presenter.getPasswordChanges()
            .map(CharSequence::toString)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(LoginConsumer.PasswordConsumer(this))

        // throttleFirst passes the first click and drops any further clicks for 700 ms, so a
        // double tap sends one request.
        presenter.getLoginClicks()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(LoginConsumer.LoginClickConsumer(this))

        presenter.getForgotPasswordClicks()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(LoginConsumer.ForgotPasswordClickConsumer(this))

        // combineLatest emits nothing until both fields have emitted once, then emits on every
        // change; for example, username "a" with an empty password gives false.
        Observable.combineLatest(
            presenter.getUsernameChanges(),
            presenter.getPasswordChanges(),
            BiFunction<CharSequence, CharSequence, Boolean> { username, password ->
                username.isNotEmpty() && password.isNotEmpty()
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(presenter.getFormValid()::accept)

        // Must be set before the refresh check below, because checkRefreshToken calls loading at
        // once.
        loading = presenter.getLoadingState()

        val refreshToken = Preferences.getString(R.string.app_refresh_token, null)
        // A stored, non-empty refresh token starts a session restore without any user input.
        if (!refreshToken.isNullOrEmpty()) {
            launch { checkRefreshToken(refreshToken) }
        }
    }

    override fun willResignActive() {
        // Cancels the MainScope, which stops any login or refresh coroutine still in flight.
        cancel()
    }

    private suspend fun handleLoginResponse(response: LoginResponse) {
        // The synchronous preference commit runs off the main thread, and the listener is told
        // only after the token is saved.
        withContext(Schedulers.computation().asCoroutineDispatcher()) {
            saveLoginResponse(context, response)
        }

        listener.onLoginSuccess(response.accessToken, response.refreshToken)
    }

    fun login(username: String, password: String) {
        launch {
            loading.accept(true)

            val loginResult = withContext(Schedulers.io().asCoroutineDispatcher()) {
                attemptLogin(username, password)
            }

            // A ConnectException maps to the network message, and any other exception is shown as
            // wrong username or password.
            when (loginResult) {
                is LoginResult.Success ->
                    handleLoginResponse(loginResult.response)
                is LoginResult.Failure -> {
                    router.showMessageDialog(
                        MessageDialogState(
                            message = context
                                .getString(
                                    if (loginResult.exception is ConnectException) {
                                        R.string.network_issue
                                    } else {
                                        R.string.incorrect_username_password
                                    }
                                ),
                            button = MessageDialogState.MessageDialogButton(null, null)
                        )
                    )
                }
            }

            // Runs after either branch, so the loading indicator is cleared on both success and
            // failure.
            loading.accept(false)
        }
    }

    /**
     * Success fixes E to Nothing and Failure fixes T to Nothing, so with out variance each one
     * fits any LoginResult<T, E>.
     */
    sealed class LoginResult<out T, out E> {
        data class Success<out T>(val response: T) :
            LoginResult<T, Nothing>()

        data class Failure<out E>(val exception: E) :
            LoginResult<Nothing, E>()
    }

    private suspend fun attemptLogin(
        username: String,
        password: String
    ): LoginResult<LoginResponse, Exception> {
        // Every Exception from the call is logged and turned into a Failure, so login handles
        // errors as values rather than catching them.
        return try {
            LoginResult.Success(webAPI.login(LoginDTO(username, password)))
        } catch (e: Exception) {
            Logger.t("LOGIN").e(e, "login")
            LoginResult.Failure(
                e
            )
        }
    }

    private suspend fun checkRefreshToken(refreshToken: String) {
        loading.accept(true)

        val response = withContext(Schedulers.io().asCoroutineDispatcher()) {
            fetchRefreshToken(refreshToken)
        }
        // A null response covers any refresh failure; the stale token is removed, so the next
        // start skips the restore and waits for credentials.
        if (response != null) {
            handleLoginResponse(response)
        } else {
            withContext(Schedulers.computation().asCoroutineDispatcher()) {
                clearRefreshToken()
            }

            router.showMessageDialog(
                MessageDialogState(
                    message = context.getString(R.string.session_expired),
                    button = MessageDialogState.MessageDialogButton(null, null)
                )
            )
        }

        loading.accept(false)
    }

    private suspend fun fetchRefreshToken(refreshToken: String): LoginResponse? {
        return try {
            // Inserts the refresh token into the bearer_token_format string resource to build the
            // value passed to webAPI.refresh.
            val bearerToken = String.format(
                context.getString(R.string.bearer_token_format),
                refreshToken
            )

            webAPI.refresh(bearerToken)
        } catch (e: Exception) {
            // Rethrown so that cancelling the scope aborts the coroutine, instead of being treated
            // as an expired session that clears the token.
            if (e is CancellationException) { throw e }

            Logger.t("LOGIN").e(e, "refresh token")
            null
        }
    }

    private fun saveLoginResponse(context: Context, response: LoginResponse) {
        // Read back at the next start to resume the session.
        Preferences.get().edit(commit = true) {
            // commit = true writes synchronously, which is why handleLoginResponse calls this on
            // the computation dispatcher.
            putString(context.getString(R.string.app_refresh_token), response.refreshToken)
        }
    }

    private fun clearRefreshToken() {
        // Removes only the refresh token key and leaves other preferences in place; it is also
        // committed synchronously, off the main thread.
        Preferences.get().edit(commit = true) {
            remove(context.getString(R.string.app_refresh_token))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
