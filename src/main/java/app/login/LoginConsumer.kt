/*
 * Connects presenter streams to LoginInteractor. The text consumers store each emitted String as
 * the interactor's username or password. The click consumers either log in with those stored
 * values or open the forgot-password screen.
 */
package app.login

import io.reactivex.functions.Consumer

sealed class LoginConsumer : Consumer<Any> {

    class UsernameConsumer(private val interactor: LoginInteractor) :
        LoginConsumer() {
        override fun accept(value: Any) {
            interactor.username = value as String
        }
    }

    class PasswordConsumer(private val interactor: LoginInteractor) :
        LoginConsumer() {
        override fun accept(value: Any) {
            interactor.password = value as String
        }
    }

    class LoginClickConsumer(private val interactor: LoginInteractor) :
        LoginConsumer() {
        override fun accept(value: Any) {
            // Reads the last stored field values, so both field streams must have emitted before a
            // click arrives.
            interactor.login(interactor.username, interactor.password)
        }
    }

    class ForgotPasswordClickConsumer(private val interactor: LoginInteractor) :
        LoginConsumer() {
        override fun accept(value: Any) {
            with(interactor) {
                router.attachForgotPasswordScreen()
            }
        }
    }
}
