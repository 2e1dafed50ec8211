/*
 * Fills a ForgotPasswordInteractor's fields from the parent's dependencies and from the view,
 * which acts as the presenter.
 */
package app.ribs.forget_password

import com.fenletor.nanfung.ribs.forget_password.ForgetPasswordView
import com.uber.rib.core.Interactor_MembersInjector

class ForgotPasswordComponentImpl(
    private val dependency: ForgotPasswordBuilder.ForgotPasswordDependencies,
    private val view: ForgetPasswordView
) : ForgotPasswordBuilder.Component {

    override fun inject(interactor: ForgotPasswordInteractor) {
        // The view becomes both the RIBs base presenter and the interactor's own presenter field.
        Interactor_MembersInjector.injectPresenter(interactor, view)
        interactor.presenter = view
        interactor.context = dependency.getContext()
        interactor.webApi = dependency.getWebApi()
        interactor.listener = dependency.getForgotPasswordListener()
    }
}
