package com.ralvato.ribsextensions.extensions

import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ui.lifecycle.ScreenEvent

/**
 * A stack of screens shown in [parentViewGroup]: only the top one is visible. Screens below keep
 * their views and routers until they are popped.
 */
class ScreenStack @JvmOverloads constructor(
    private val parentViewGroup: ViewGroup,
    private val shouldAnimate: Boolean = false
) {

    private class Screen(val provider: ViewProviderExtended, val view: View)

    private val screens = mutableListOf<Screen>()

    private val sizeRelay = BehaviorRelay.createDefault(0)

    /** The number of screens, now and after each change. */
    val size: Observable<Int> = sizeRelay.hide()

    fun pushScreen(viewProvider: ViewProviderExtended) {
        /**
         * Built before the current top is hidden, so a build that throws leaves the stack
         * unchanged.
         */
        val view = viewProvider.build(parentViewGroup)
        screens.lastOrNull()?.let {
            it.view.visibility = View.GONE
            it.provider.dispatch(ScreenEvent.HIDDEN)
        }
        screens.add(Screen(viewProvider, view))
        // The router is attached before its view, as RIBs children usually are.
        viewProvider.dispatch(ScreenEvent.BUILT)
        parentViewGroup.addView(view)
        viewProvider.dispatch(ScreenEvent.APPEARED)
        /**
         * Subscribers see the new size only after the screen has appeared.
         */
        sizeRelay.accept(screens.size)
    }

    fun popScreen() {
        removeTop()
        // Popping the last screen leaves showTop nothing to show; popping an empty stack does
        // nothing.
        showTop()
    }

    /** Pops screens until the one at [index] is on top; -1 empties the stack. */
    fun popBackTo(index: Int, shouldAnimate: Boolean) {
        // Each removeTop may pop more screens through the detached router, so the index is checked
        // again on every pass.
        while (indexOfLastItem() > index) {
            removeTop()
        }
        showTop()
    }

    private fun removeTop() {
        val screen = screens.removeLastOrNull() ?: return
        parentViewGroup.removeView(screen.view)
        // Removing a screen detaches its router, which may pop further screens itself.
        screen.provider.dispatch(ScreenEvent.REMOVED)
        sizeRelay.accept(screens.size)
    }

    private fun showTop() {
        // Skipped when the top is already visible, so APPEARED is not sent twice.
        screens.lastOrNull()?.takeIf { it.view.visibility != View.VISIBLE }?.let {
            it.view.visibility = View.VISIBLE
            it.provider.dispatch(ScreenEvent.APPEARED)
        }
    }

    fun indexOfLastItem(): Int = screens.size - 1
}
