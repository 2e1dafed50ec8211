/*
 * Reads the platform status bar height in pixels from system resources, or 0 when that resource is
 * not defined.
 */
package com.fenletor.nanfung

import android.content.res.Resources

object StatusBarHeight : (() -> Int) {

    override fun invoke(): Int = Resources.getSystem().let {
        when (val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")) {
            0 -> 0
            else -> it.getDimensionPixelSize(resourceId)
        }
    }
}
