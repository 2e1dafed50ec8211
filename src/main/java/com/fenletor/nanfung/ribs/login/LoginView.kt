/*
 * A custom login form that implements LoginInteractor.LoginPresenter. The form's widgets are bound
 * once inflation finishes, so every getter and consumer here depends on onFinishInflate having run
 * first. User edits and taps leave the view as observable streams of text changes and clicks. Two
 * Boolean consumers flow back in: one shows or hides the loading group, and the other enables or
 * disables the login button.
 */
package com.fenletor.nanfung.ribs.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.functions.Consumer
import app.login.LoginInteractor
import ui.clicks.viewClicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fenletor.nanfung.dev.R

class LoginView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE), LoginInteractor.LoginPresenter {

    @BindView(R.id.textField_login_username) lateinit var username: EditText
    @BindView(R.id.textField_login_password) lateinit var password: EditText
    @BindView(R.id.group_login_loading) lateinit var loading: Group
    @BindView(R.id.view_login_login) lateinit var login: View
    @BindView(R.id.textView_login_forget_password) lateinit var forgetPassword: AppCompatTextView
    @BindView(R.id.textInputLayout_login_username) lateinit var usernameLayout: TextInputLayout
    @BindView(R.id.textInputLayout_login_password) lateinit var passwordLayout: TextInputLayout

    override fun onFinishInflate()  {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // A tap on the outer TextInputLayout, outside the EditText itself, moves keyboard focus
        // into the matching field.
        usernameLayout.setOnClickListener { username.requestFocus() }
        passwordLayout.setOnClickListener { password.requestFocus() }
    }

    /**
     * UI events
     */

    override fun getUsernameChanges() = username.textChanges().skipInitialValue()
    /**
     * Like the username stream above, skipInitialValue drops the text already present at
     * subscription, so only real edits are emitted.
     */
    override fun getPasswordChanges() = password.textChanges().skipInitialValue()
    /**
     * A false value uses GONE rather than INVISIBLE, so the hidden loading group takes up no space
     * in the layout.
     */
    override fun getLoadingState(): Consumer<Boolean> = Consumer { loading.visibility = if (it) View.VISIBLE else View.GONE }
    override fun getLoginClicks() = login.viewClicks()
    override fun getForgotPasswordClicks() = forgetPassword.viewClicks()
    /**
     * A false value disables the login button.
     */
    override fun getFormValid(): Consumer<Boolean> = Consumer { login.isEnabled = it }

    companion object {
        /**
         * A value of 0 passes no default style attribute to ConstraintLayout.
         */
        const val DEFAULT_STYLE = 0
    }
}
