package com.ralvato.ribsextensions.extensions

import android.view.View
import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter

/** A [ViewRouter] whose children may be screens of a [ScreenStack]. */
abstract class ViewRouterExtended<V : View, I : Interactor<*, *>, C : InteractorBaseComponent<*>>(
    view: V,
    interactor: I,
    component: C
) : ViewRouter<V, I>(view, interactor, component) {

    /**
     * Routers attached as stack screens, so detachScreen and detachChild can tell whether one is
     * still attached.
     */
    private val screens = mutableSetOf<Router<*>>()

    /** Makes this router the parent of the routers the [providers] build. */
    fun viewProviderWillAttach(vararg providers: ViewProviderExtended) {
        providers.forEach { it.parentRouter = this }
    }

    internal fun attachScreen(router: Router<*>) {
        screens.add(router)
        attachChild(router)
    }

    internal fun detachScreen(router: Router<*>) {
        // A screen left on the stack after this router detached its children is detached once.
        if (screens.remove(router)) {
            super.detachChild(router)
        }
    }

    /**
     * Drops the router from the screens first, so a later REMOVED from the stack does not detach
     * it a second time.
     */
    override fun detachChild(childRouter: Router<*>) {
        screens.remove(childRouter)
        super.detachChild(childRouter)
    }
}
