package com.ralvato.ribsextensions.extensions

import android.view.View
import android.view.ViewGroup
import com.uber.rib.core.ViewRouter
import ui.lifecycle.ScreenEvent

/**
 * Builds one screen of a [ScreenStack]. The router made while building is attached to the router
 * that registered this provider (see [ViewRouterExtended.viewProviderWillAttach]) and detached
 * when the screen is removed.
 */
abstract class ViewProviderExtended {

    /** Set by [buildView] to the router of the built screen. */
    var router: ViewRouter<*, *>? = null

    internal var parentRouter: ViewRouterExtended<*, *, *>? = null

    private var view: View? = null

    abstract fun buildView(parentView: ViewGroup): View

    internal fun build(parentView: ViewGroup): View = buildView(parentView).also { view = it }

    internal fun dispatch(event: ScreenEvent) {
        when (event) {
            // BUILT attaches and REMOVED detaches the router; HIDDEN and APPEARED only reach the
            // view.
            ScreenEvent.BUILT -> router?.let { parentRouter?.attachScreen(it) }
            ScreenEvent.REMOVED -> router?.let { parentRouter?.detachScreen(it) }
            else -> {}
        }
        (view as? ViewProviderView)?.handleScreenEvents(event)
        // Cleared after the view has seen REMOVED, so a later build starts fresh and the old
        // router is not detached again.
        if (event == ScreenEvent.REMOVED) {
            router = null
            view = null
        }
    }
}
