/*
 * Routes the root screen's children. It builds and attaches login, menu overlay and calendar
 * dialog children, each stretched over the root view, and detaches them again. Each child's router
 * is kept in a nullable field that is set on attach and cleared on detach, so a detach with no
 * attached child does nothing. Attaching a dialog first removes any existing one. On detach, the
 * screen stack is popped and the overlay and login children are removed.
 */
package app.root

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ribs.view.CalendarBuilder
import app.ribs.view.CalendarRouter
import app.login.LoginBuilder
import app.login.LoginRouter
import com.ralvato.extensions.addViewAndConstraints
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.ralvato.ribsextensions.extensions.ViewRouterExtended
import com.apollographql.apollo3.ApolloClient
import com.fenletor.nanfung.ribs.root.RootView
import event.EventViewProvider
import menu.MenuBuilder
import menu.MenuRouter
import org.threeten.bp.LocalDate

class RootRouter(

    view: RootView,

    interactor: RootInteractor,

    component: RootComponent,

    private val loginBuilder: LoginBuilder,

    private val overlayBuilder: MenuBuilder,

    private val dialogBuilder: CalendarBuilder,

    val screenStack: ScreenStack,

    val eventViewProvider: EventViewProvider

) :

    ViewRouterExtended<

            RootView,

            RootInteractor,

            RootComponent

            >(view, interactor, component) {

    private var loginRouter: LoginRouter? = null

    private var overlayRouter: MenuRouter? = null

    private var dialogRouter: CalendarRouter? = null

    // Builds the login child against the root view and stores its router for detachLoginRouter. It
    // then attaches the child and constrains its view to all four root edges.
    fun attachLoginView() {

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

    /** Shows the menu over the whole root view. */
    fun attachOverlay() {
        overlayBuilder.build(view).also {
            overlayRouter = it
            attachChild(it)
            view.addViewAndConstraints(it.view, null, OverlayEdgeConstraintsLambda(it, this))
        }
    }

    /** Shows the calendar dialog on [date] over the whole root view, replacing a shown one. */
    fun attachDialog(date: LocalDate) {
        detachDialog()
        dialogBuilder.build(view, date).also {
            dialogRouter = it
            attachChild(it)
            view.addViewAndConstraints(it.view, null, ViewEdgeConstraintsLambda(it, this))
        }
    }

    /** Hands the GraphQL client to the events screen, which is built with it. */
    fun provideEvents(apolloClient: ApolloClient) {
        eventViewProvider.apolloClient = apolloClient
    }

    fun detachDialog() {

        // Detaches the child before removing its view, then clears the field, so a repeated call
        // is a no-op.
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

        // Forwards the attach to the event view provider after the base class's own willAttach has
        // run.
        viewProviderWillAttach(eventViewProvider)

    }

    override fun willDetach() {

        super.willDetach()

        // Calls popBackTo(-1, false) on the screen stack before the overlay and login children are
        // detached.
        screenStack.popBackTo(-1, false)

        detachOverlay()

        detachLoginRouter()

    }

}
