/*
 * Coroutines run on a MainScope the interactor owns, so presenter and Toast calls stay on the main
 * thread and only the network call moves to the RxJava IO pool. didBecomeActive wires the view
 * streams, which autoDispose ends when the interactor resigns. The latest typed text is kept in
 * email, and a send click uses that value.
 */
package app.ribs.forget_password

import android.content.Context
import android.widget.Toast
import app.api.WebApi
import app.lifecycle.TargetCallback
import com.fenletor.nanfung.dev.R
import com.orhanobut.logger.Logger
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Asks the server to send a password-reset e-mail to the typed address. Send is enabled only for
 * a valid address; on success the screen reports it and closes, on failure it reports it and stays.
 */
class ForgotPasswordInteractor :
    Interactor<ForgotPasswordInteractor.ForgetPasswordPresenter, ForgotPasswordRouter>(), CoroutineScope {

    /**
     * There is one scope per interactor. coroutineContext below delegates to it, so launch and
     * cancel act on this scope.
     */
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    interface Listener {
        fun onDismiss()
    }

    interface ForgetPasswordPresenter {
        fun emailErrorStates(): Consumer<Boolean>
        fun enterStates(): Consumer<Boolean>
        fun loadingStates(): Consumer<Boolean>
        fun enterClicks(): Observable<Any>
        fun backClicks(): Observable<Any>
        fun emailTextChanges(): Observable<CharSequence>
    }

    lateinit var presenter: ForgetPasswordPresenter
    lateinit var context: Context
    lateinit var webApi: WebApi
    lateinit var listener: Listener
    private var email = ""

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        val isValid = TargetCallback(this)
        // The consumers are fetched once and reused for every text change.
        val enterStates = presenter.enterStates()
        val emailErrorStates = presenter.emailErrorStates()

        presenter.emailTextChanges()
            .autoDispose(this)
            .subscribe {
                email = it.toString()
                // For example, a valid address enables Send and clears the error. A typed invalid
                // one disables Send and shows the error.
                val valid = isValid.apply(it) as Boolean
                enterStates.accept(valid)
                // An empty field is not valid but shows no error.
                emailErrorStates.accept(it.isNotEmpty() && !valid)
            }

        presenter.enterClicks()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .autoDispose(this)
            .subscribe { launch { sendResetEmail(email) } }

        presenter.backClicks()
            .autoDispose(this)
            .subscribe { listener.onDismiss() }
    }

    override fun willResignActive() {
        // Cancelling the scope stops a pending send before its Toast or onDismiss runs.
        cancel()
    }

    private suspend fun sendResetEmail(email: String) {
        val loading = presenter.loadingStates()
        loading.accept(true)

        // Only the request runs on the IO pool. withContext returns to the main thread before the
        // loading state and Toast are updated.
        val sent = withContext(Schedulers.io().asCoroutineDispatcher()) {
            try {
                // A non-2xx reply gives false without throwing.
                webApi.forgotPassword(mapOf("email" to email)).isSuccessful
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope stops the coroutine
                // instead of being logged and reported as a failed send.
                if (e is CancellationException) { throw e }

                Logger.t("FORGOT_PASSWORD").e(e, "forgot password")
                false
            }
        }

        // The loading indicator is cleared on both outcomes.
        loading.accept(false)
        Toast.makeText(
            context,
            if (sent) R.string.forget_password_sent else R.string.forget_password_failed,
            Toast.LENGTH_LONG
        ).show()
        if (sent) {
            listener.onDismiss()
        }
    }
}
