/*
 * Lets constraints be written with views instead of ids. Each edge helper, whether called with two
 * views or as an extension on the first view, ends in the private connect, which reads both ids
 * and turns the parent layout into PARENT_ID.
 */
package com.ralvato.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * A [ConstraintSet] for the children of [parent] that connects views by name; a target that is
 * [parent] itself means the parent's edge.
 */
class KotlinConstraintSet(private val parent: ConstraintLayout) : ConstraintSet() {

    fun leftToLeftOf(view: View, target: View) = connect(view, LEFT, target, LEFT)

    fun topToTopOf(view: View, target: View) = connect(view, TOP, target, TOP)

    fun rightToRightOf(view: View, target: View) = connect(view, RIGHT, target, RIGHT)

    fun bottomToBottomOf(view: View, target: View) = connect(view, BOTTOM, target, BOTTOM)

    fun bottomToTopOf(view: View, target: View) = connect(view, BOTTOM, target, TOP)

    fun topToBottomOf(view: View, target: View) = connect(view, TOP, target, BOTTOM)

    @JvmName("leftToLeftOfTarget")
    fun View.leftToLeftOf(target: View) = leftToLeftOf(this, target)

    @JvmName("topToTopOfTarget")
    fun View.topToTopOf(target: View) = topToTopOf(this, target)

    @JvmName("rightToRightOfTarget")
    fun View.rightToRightOf(target: View) = rightToRightOf(this, target)

    @JvmName("bottomToBottomOfTarget")
    fun View.bottomToBottomOf(target: View) = bottomToBottomOf(this, target)

    private fun connect(view: View, side: Int, target: View, targetSide: Int) {
        // The check is by identity, so only the layout given to the constructor maps to PARENT_ID;
        // any other view, even a nested ConstraintLayout, is joined by its own id.
        connect(view.id, side, if (target === parent) PARENT_ID else target.id, targetSide)
    }
}
