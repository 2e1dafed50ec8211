package com.ralvato.ribsextensions.extensions

import ui.lifecycle.ScreenEvent

/** A screen's view that wants to know when it is built, appears, is hidden or removed. */
interface ViewProviderView {
    /**
     * Called for each event after the provider has attached or detached the screen's router.
     */
    fun handleScreenEvents(event: ScreenEvent)
}
