/*
 * Animator update listener that writes each animated value into the view's layout height.
 */
package customerlist

import android.animation.ValueAnimator
import android.view.View

internal class HeightAnimatorListener(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, or this cast throws.
        val height = animation.animatedValue as Int
        val params = view!!.layoutParams
        params.height = height
        view.requestLayout()
    }
}
