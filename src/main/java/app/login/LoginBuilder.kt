/*
 * Assembles the login screen: build creates the view through inflateView, a new LoginInteractor
 * and a LoginComponentImpl over the parent dependencies. It then passes all three to a
 * LoginRouter, along with builders for the forgot-password screen and the message dialog.
 * LoginComponent extends the dependency interfaces of both child builders, so the one component
 * supplies what each of them needs.
 */
package app.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.api.WebApi
import app.ribs.forget_password.ForgotPasswordBuilder.ForgotPasswordDependencies
import messagedialog.MessageDialogBuilder
import app.ribs.forget_password.ForgotPasswordBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.login.LoginView

class LoginBuilder(dependency: LoginDependencies) :
    ViewBuilder<LoginView, LoginRouter, LoginBuilder.LoginDependencies>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LoginView {
        // attachToRoot is false, so the view is only created here and is not added to
        // parentViewGroup.
        return inflater.inflate(R.layout.rib_login, parentViewGroup, false) as LoginView
    }

    fun build(parentViewGroup: ViewGroup): LoginRouter {
        val view = createView(parentViewGroup)
        val interactor = LoginInteractor()
        val component = LoginComponentImpl(dependency, view, interactor)
        return LoginRouter(view, interactor, component, ForgotPasswordBuilder(component), MessageDialogBuilder(component))
    }

    interface LoginDependencies {
        fun getContext(): Context
        fun getWebApi(): WebApi
        fun getLoginListener(): LoginInteractor.TokenListener
    }

    interface LoginComponent :
        InteractorBaseComponent<LoginInteractor>, ForgotPasswordDependencies,
        MessageDialogBuilder.Dependency
}
