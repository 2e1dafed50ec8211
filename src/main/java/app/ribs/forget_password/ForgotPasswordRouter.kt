/*
 * Router of the forgot-password RIB. It declares no children of its own, and its parent attaches
 * it and adds its view.
 */
package app.ribs.forget_password

import com.fenletor.nanfung.ribs.forget_password.ForgetPasswordView
import com.uber.rib.core.ViewRouter

class ForgotPasswordRouter(
    view: ForgetPasswordView,
    interactor: ForgotPasswordInteractor,
    component: ForgotPasswordBuilder.Component
) : ViewRouter<ForgetPasswordView, ForgotPasswordInteractor>(view, interactor, component)
