package com.ralvato.widget.rounded_corners

/** A view whose content is clipped to rounded corners. */
interface IRoundedView {

  fun setCornerRadius(allRadius: Float)

  /**
   * The argument order is top-left, top-right, bottom-left, bottom-right.
   */
  fun setCornerRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float)
}
