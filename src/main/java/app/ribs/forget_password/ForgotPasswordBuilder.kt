/*
 * Inflates the forgot-password layout and, on each build call, wires a new interactor, component
 * and router. The parent supplies the context, web API and dismiss listener through
 * ForgotPasswordDependencies, and the component copies them into the interactor.
 */
package app.ribs.forget_password

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.WebApi
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.forget_password.ForgetPasswordView
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder

/**
 * Builds the forgot-password screen; the parent adds its view and detaches it in
 * [ForgotPasswordInteractor.Listener.onDismiss].
 */
class ForgotPasswordBuilder(dependency: ForgotPasswordDependencies) :
    ViewBuilder<ForgetPasswordView, ForgotPasswordRouter, ForgotPasswordBuilder.ForgotPasswordDependencies>(dependency) {

    fun build(parentViewGroup: ViewGroup): ForgotPasswordRouter {
        // createView calls inflateView below. The view is returned unattached, so it is up to the
        // caller to place it.
        val view = createView(parentViewGroup)
        val interactor = ForgotPasswordInteractor()
        return ForgotPasswordRouter(view, interactor, ForgotPasswordComponentImpl(dependency, view))
    }

    /**
     * Passing false for attachToRoot means the parent only lends layout params. The cast requires
     * the layout's root to be a ForgetPasswordView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ForgetPasswordView =
        inflater.inflate(R.layout.rib_forget_password, parentViewGroup, false) as ForgetPasswordView

    interface ForgotPasswordDependencies {
        fun getContext(): Context
        fun getWebApi(): WebApi
        fun getForgotPasswordListener(): ForgotPasswordInteractor.Listener
    }

    interface Component : InteractorBaseComponent<ForgotPasswordInteractor>
}
