/*
 * Hand-wired component of the login RIB. It copies the parent's context, web API and login
 * listener into the interactor, and gives child RIBs callbacks bound to that interactor.
 */
package app.login

import com.fenletor.nanfung.ribs.login.LoginView
import com.uber.rib.core.Interactor_MembersInjector

class LoginComponentImpl(
    private val dependency: LoginBuilder.LoginDependencies,
    private val view: LoginView,
    private val interactor: LoginInteractor
) : LoginBuilder.LoginComponent {

    override fun inject(interactor: LoginInteractor) {
        // The view is set both as the RIBs base presenter and as the interactor's own presenter
        // field.
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.context = dependency.getContext()
        interactor.webAPI = dependency.getWebApi()
        interactor.listener = dependency.getLoginListener()
    }

    override fun getContext() = dependency.getContext()

    override fun getWebApi() = dependency.getWebApi()

    /**
     * Each call creates a new inner-class listener bound to the interactor passed in at
     * construction.
     */
    override fun getForgotPasswordListener() = interactor.ForgotPasswordListener()

    override fun getMessageDialogListener() = interactor.MessageDialogListener()
}
