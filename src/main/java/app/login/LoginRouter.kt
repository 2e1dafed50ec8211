/*
 * Each RIB attach is paired with adding the child's view, and each detach with removing it,
 * through attachOnTop and detachFromTop, so the router tree and the view hierarchy stay in step.
 * The nullable fields record which children are shown. They are cleared on detach, so repeated
 * detach calls do nothing, and willDetach clears both before the login RIB goes away.
 */
package app.login

import app.ribs.forget_password.ForgotPasswordBuilder
import app.ribs.forget_password.ForgotPasswordRouter
import com.fenletor.nanfung.ribs.login.LoginView
import com.ralvato.extensions.addViewAndConstraints
import com.uber.rib.core.ViewRouter
import messagedialog.MessageDialogBuilder
import messagedialog.MessageDialogRouter
import messagedialog.MessageDialogState

/**
 * Adds the forgot-password screen and the message dialog over the login view, one of each at most.
 */
class LoginRouter(
    view: LoginView,
    interactor: LoginInteractor,
    component: LoginBuilder.LoginComponent,
    private val forgotPasswordBuilder: ForgotPasswordBuilder,
    private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouter<LoginView, LoginInteractor>(view, interactor, component) {

    private var forgotPasswordRouter: ForgotPasswordRouter? = null
    private var messageDialogRouter: MessageDialogRouter? = null

    fun attachForgotPasswordScreen() {
        // While the screen is shown, a second call does nothing, so repeated calls never stack
        // copies.
        if (forgotPasswordRouter == null) {
            forgotPasswordRouter = forgotPasswordBuilder.build(view).also { attachOnTop(it) }
        }
    }

    fun detachForgotPasswordScreen() {
        forgotPasswordRouter?.let { detachFromTop(it) }
        forgotPasswordRouter = null
    }

    /** Replaces any dialog already shown. */
    fun showMessageDialog(state: MessageDialogState) {
        // Removing the previous dialog first keeps at most one dialog. Without this step the old
        // router would still be attached but no longer referenced.
        detachMessageDialog()
        messageDialogRouter = messageDialogBuilder.build(view, state).also { attachOnTop(it) }
    }

    fun detachMessageDialog() {
        messageDialogRouter?.let { detachFromTop(it) }
        messageDialogRouter = null
    }

    override fun willDetach() {
        super.willDetach()
        detachForgotPasswordScreen()
        detachMessageDialog()
    }

    private fun attachOnTop(child: ViewRouter<*, *>) {
        attachChild(child)
        // Constraining all four edges to the login view makes the child cover it entirely.
        view.addViewAndConstraints(child.view) {
            leftToLeftOf(child.view, view)
            topToTopOf(child.view, view)
            rightToRightOf(child.view, view)
            bottomToBottomOf(child.view, view)
        }
    }

    private fun detachFromTop(child: ViewRouter<*, *>) {
        // The router is detached before its view is removed, which reverses the order used in
        // attachOnTop.
        detachChild(child)
        view.removeView(child.view)
    }
}
