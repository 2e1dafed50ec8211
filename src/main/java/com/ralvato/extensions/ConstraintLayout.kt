package com.ralvato.extensions

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds [view] (giving it an id when it has none) and then applies the constraints [block] sets on
 * a copy of this layout's current ones.
 */
fun ConstraintLayout.addViewAndConstraints(
    view: View,
    params: ViewGroup.LayoutParams? = null,
    block: KotlinConstraintSet.() -> Unit
) {
    // ConstraintSet keys constraints by view id, and clone throws when any child has none, so the
    // id is set first.
    if (view.id == View.NO_ID) {
        view.id = View.generateViewId()
    }
    if (params == null) addView(view) else addView(view, params)
    val constraintSet = KotlinConstraintSet(this)
    constraintSet.clone(this)
    constraintSet.block()
    constraintSet.applyTo(this)
}
