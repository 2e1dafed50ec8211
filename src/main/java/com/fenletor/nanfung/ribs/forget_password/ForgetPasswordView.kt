/*
 * Builds the forgotten-password screen as a ConstraintLayout that serves as the interactor's
 * ForgetPasswordPresenter. Child views are bound once inflation finishes. After that, the
 * presenter methods hand out click streams from the enter and back views, text changes from the
 * email field, and consumers that push boolean states back onto the view. None of these methods
 * may be called before onFinishInflate has bound the fields.
 */
package com.fenletor.nanfung.ribs.forget_password

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.fenletor.nanfung.ribs.ui.TextField
import app.ribs.forget_password.ForgotPasswordInteractor
import forgetpassword.ForgetPasswordViewConsumer
import util.CommonUtils
import com.fenletor.nanfung.dev.R
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * DEFAULT_STYLE_ATTR is passed as the default style attribute, so no theme attribute supplies default
 * styling.
 */
class ForgetPasswordView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR), ForgotPasswordInteractor.ForgetPasswordPresenter {
    
    @BindView(R.id.textView_forgetPassword_title)
    lateinit var title: AppCompatTextView
    @BindView(R.id.textView_forgetPassword_message)
    lateinit var message: AppCompatTextView
    @BindView(R.id.textInputLayout_forgetPassword_email)
    lateinit var emailLayout: TextInputLayout
    @BindView(R.id.textField_forgetPassword_email)
    lateinit var email: TextField
    @BindView(R.id.view_forgetPassword_enter)
    lateinit var enter: View
    @BindView(R.id.group_forgetPassword_original)
    lateinit var original: Group
    @BindView(R.id.group_forgetPassword_loading)
    lateinit var loading: Group
    @BindView(R.id.textView_forgetPassword_back)
    lateinit var back: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views exist only once inflation has finished, so binding here lets every BindView
        // id be found; any access to the lateinit fields before this call throws.
        ButterKnife.bind(this, this)
    }

    override fun emailErrorStates(): Consumer<Boolean> {
        // Each of the three consumers wraps this view with a different number, 0, 1 or 2, which
        // tells apart the email error, enter and loading states.
        return ForgetPasswordViewConsumer(this, 0)
    }

    override fun enterStates(): Consumer<Boolean> {
        return ForgetPasswordViewConsumer(this, 1)
    }

    override fun loadingStates(): Consumer<Boolean> {
        return ForgetPasswordViewConsumer(this, 2)
    }

    override fun enterClicks(): Observable<Any> {
        return CommonUtils.viewClicks(enter)
    }

    override fun backClicks(): Observable<Any> {
        return CommonUtils.viewClicks(back)
    }

    override fun emailTextChanges(): Observable<CharSequence> {
        // textChanges emits the current text on subscribe and then each edit; hide() hands it out
        // as a plain Observable.
        return email.textChanges().hide()
    }

    companion object {

        const val DEFAULT_STYLE_ATTR = 0
    }
}
