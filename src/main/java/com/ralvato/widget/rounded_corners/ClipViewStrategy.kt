/*
 * Keeps a rounded-rectangle path that matches the view's size and its four corner radii, and
 * rebuilds it when either changes. The hosting view calls onLayout, then wraps its child drawing
 * between beforeDispatchDraw and afterDispatchDraw, which save the canvas, clip it and restore it.
 */
package com.ralvato.widget.rounded_corners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Clips a view's drawing to a rectangle with rounded corners. */
class ClipViewStrategy private constructor() {

  private val bounds = RectF()
  private val path = Path()
  // top-left, top-right, bottom-right, bottom-left, each as an x and y radius
  private val radii = FloatArray(8)

  fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // The bounds are local to the view, so a view laid out from (10, 20) to (110, 70) gets the
    // rectangle from 0,0 to 100,50.
    bounds.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
    updatePath()
  }

  fun beforeDispatchDraw(canvas: Canvas) {
    canvas.save()
    // When every radius is zero nothing is clipped, but save still runs so that the restore in
    // afterDispatchDraw stays paired.
    if (radii.any { it > 0f }) {
      canvas.clipPath(path)
    }
  }

  fun afterDispatchDraw(canvas: Canvas) {
    canvas.restore()
  }

  fun setCornerRadius(allRadius: Float) {
    setCornerRadius(allRadius, allRadius, allRadius, allRadius)
  }

  fun setCornerRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
    // Reorders the corners into the clockwise order that addRoundRect reads, so the two bottom
    // corners swap: the arguments (1, 2, 3, 4) give the radii 1,1, 2,2, 4,4, 3,3.
    floatArrayOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius).forEachIndexed { i, radius ->
      radii[2 * i] = radius
      radii[2 * i + 1] = radius
    }
    updatePath()
  }

  private fun updatePath() {
    path.reset()
    path.addRoundRect(bounds, radii, Path.Direction.CW)
  }

  companion object {

    /** Reads the radii of [view] from [attrs] by the indices given into [styleable]. */
    fun create(
      view: View,
      context: Context,
      attrs: AttributeSet?,
      styleable: IntArray,
      radiusIndex: Int,
      topLeftIndex: Int,
      topRightIndex: Int,
      bottomLeftIndex: Int,
      bottomRightIndex: Int
    ): ClipViewStrategy {
      val strategy = ClipViewStrategy()
      val a = context.obtainStyledAttributes(attrs, styleable)
      val radius = a.getDimension(radiusIndex, 0f)
      // Each corner attribute falls back to the shared radius, and that radius falls back to 0.
      strategy.setCornerRadius(
        a.getDimension(topLeftIndex, radius),
        a.getDimension(topRightIndex, radius),
        a.getDimension(bottomLeftIndex, radius),
        a.getDimension(bottomRightIndex, radius)
      )
      a.recycle()
      return strategy
    }
  }
}
