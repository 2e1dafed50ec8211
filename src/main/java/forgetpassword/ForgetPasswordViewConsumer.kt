package forgetpassword

import android.view.View
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.forget_password.ForgetPasswordView
import io.reactivex.functions.Consumer

/**
 * Applies one state to the forgot-password view: [kind] 0 the e-mail error, 1 the enabled send
 * button, 2 loading (the form is hidden meanwhile).
 */
class ForgetPasswordViewConsumer(private val view: ForgetPasswordView, private val kind: Int) : Consumer<Boolean> {

    override fun accept(value: Boolean) {
        // Any kind other than 0 or 1 is treated as loading.
        when (kind) {
            // A false value clears the error.
            0 -> view.emailLayout.error = if (value) view.context.getString(R.string.invalid_email) else null
            1 -> view.enter.isEnabled = value
            else -> {
                view.loading.visibility = if (value) View.VISIBLE else View.GONE
                // The form and the loading view are shown in turn, never both.
                view.original.visibility = if (value) View.GONE else View.VISIBLE
            }
        }
    }
}
