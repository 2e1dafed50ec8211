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
import forgetpassword.ForgetPasswordInteractor
import forgetpassword.ForgetPasswordViewConsumer
import util.CommonUtils

/**
 * DEFAULT_MODE is passed as the default style attribute, so no theme attribute supplies default
 * styling.
 */
class ForgetPasswordView(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, DEFAULT_MODE), ForgetPasswordInteractor.ForgetPasswordPresenter {
    
    @BindView
    lateinit var title: AppCompatTextView
    @BindView
    lateinit var message: AppCompatTextView
    @BindView
    lateinit var emailLayout: TextInputLayout
    @BindView
    lateinit var email: TextField
    @BindView
    lateinit var enter: View
    @BindView
    lateinit var original: Group
    @BindView
    lateinit var loading: Group
    @BindView
    lateinit var back: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs here because the child views exist only once inflation has finished.
        ButterKnife.bind(this, this)
    }

    override fun emailErrorStates(): v8.b_2<Boolean> {
        // The second argument picks which state this consumer applies: 0 for the email error, 1
        // for the enter button, 2 for loading.
        return ForgetPasswordViewConsumer(this, 0)
    }

    override fun enterStates(): v8.b_2<Boolean> {
        return ForgetPasswordViewConsumer(this, 1)
    }

    override fun loadingStates(): v8.b_2<Boolean> {
        return ForgetPasswordViewConsumer(this, 2)
    }

    override fun enterClicks(): q8.h_2<Any> {
        return CommonUtils.viewClicks(enter)
    }

    override fun backClicks(): q8.h_2<Any> {
        return CommonUtils.viewClicks(back)
    }

    override fun emailTextChanges(): q8.h_2<CharSequence> {
        // Each call wraps a fresh stream of the email field's text changes.
        val observable = c6.a_2.r(email)
        return d9.h_2(observable)
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
