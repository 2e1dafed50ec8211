package com.ralvato.appextensions

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager

/** The app's default shared preferences. */
object Preferences {

    /**
     * Needs App.context to be set first; calling this before loadConfiguration throws
     * UninitializedPropertyAccessException.
     */
    fun get(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

    /** Reads the string saved under the key named by the string resource [key]. */
    fun getString(@StringRes key: Int, default: String?): String? =
        get().getString(App.context.getString(key), default)
}
