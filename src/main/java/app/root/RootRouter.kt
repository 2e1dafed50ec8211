package app.root

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ribs.view.DialogParentComponent
import app.login.LoginBuilder
import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.fenletor.nanfung.ribs.root.RootView
import event.EventViewProvider
import menu.MenuBuilder
import menu.MenuRouter

class RootRouter(

    view: RootView,

    interactor: app.root.RootInteractor,

    component: app.root.RootComponent,

    private val loginBuilder: LoginBuilder,

    private val overlayBuilder: MenuBuilder,

    private val dialogBuilder: DialogParentComponent,

    private val screenStack: ScreenStack,

    private val viewProvider: EventViewProvider

) :

    ViewRouterExtended<

            RootView,

            app.root.RootInteractor,

            app.root.RootComponent

            >(view, interactor, component) {

    // Each child router is null while detached; the detach methods use this to act only once.
    private var loginRouter: app.login.LoginRouter? = null

    private var overlayRouter: MenuRouter? = null

    private var dialogRouter: app.ribs.view.DialogRouter? = null

    fun attachLoginView() {

        // The cast to ConstraintLayout below needs the root view to be one, or it throws.
        loginBuilder.build(view as ViewGroup)
                    .also {

                        loginRouter = it

                        attachChild(it)

                        (view as ConstraintLayout).addViewAndConstraints(it.view) {

                            it.view.leftToLeftOf(view)

                            it.view.topToTopOf(view)

                            it.view.rightToRightOf(view)

                            it.view.bottomToBottomOf(view)

                        }

                    }
    }

    fun detachDialog() {

        // Detaches the child before removing its view, then clears the field so a second call does
        // nothing.
        dialogRouter?.also {

            detachChild(it)

            view.removeView(it.view)

            dialogRouter = null

        }

    }

    fun detachLoginRouter() {

        loginRouter?.also {

            detachChild(it)

            view.removeView(it.view)

            loginRouter = null

        }

    }

    fun detachOverlay() {

        overlayRouter?.also {

                detachChild(it)

                view.removeView(it.view)

                overlayRouter = null

        }

    }

    override fun willAttach() {

        super.willAttach()

        viewProviderWillAttach(viewProvider)

    }

    // Pops the whole screen stack first, then drops overlay and login; the dialog is not detached
    // here.
    override fun willDetach() {

        super.willDetach()

        // -1 pops back past every entry, emptying the stack.
        screenStack.popBackTo(-1, false)

        detachOverlay()

        detachLoginRouter()

    }

}
