/*
 * Reads the platform navigation bar height in pixels from system resources, or 0 when that
 * resource is not defined.
 */
package com.fenletor.nanfung

import android.content.res.Resources

object NavigationBarHeight : (() -> Int) {

    override fun invoke(): Int =
        Resources.getSystem().let {
            return@let when (val resourceId = it.getIdentifier("navigation_bar_height", "dimen", "android")) {
                0 -> 0
                else -> it.getDimensionPixelSize(resourceId)
            }
        }
}
