package com.ralvato.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour the theme gives the attribute [attr]. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // When the theme lacks attr, nothing is written into typedValue and this returns 0.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
