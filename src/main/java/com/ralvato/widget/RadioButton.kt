/*
 * Keeps its own checked flag, taken from android:checked in XML and later changed by clicks,
 * setChecked or toggle. Each real change redraws the drawable state and tells listener. A click
 * only ever checks the button and never unchecks it.
 */
package com.ralvato.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A container that is checked when clicked and shows android:state_checked. */
open class RadioButton(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), IRadioButton {

  private var checked = false

  override var value: Any? = null

  override val viewId: Int
    get() = id

  override var listener: IRadioButton.Listener? = null

  init {
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton, defStyleAttr, 0)
      checked = typedArray.getBoolean(R.styleable.RadioButton_android_checked, false)
      typedArray.recycle()
    }
    setOnClickListener { isChecked = true }
  }

  override fun isChecked(): Boolean = checked

  override fun setChecked(checked: Boolean) {
    // Setting the value it already has returns early, so the listener hears only real changes.
    if (this.checked == checked) {
      return
    }
    this.checked = checked
    refreshDrawableState()
    listener?.onCheckedChanged(this, checked)
  }

  override fun toggle() {
    isChecked = !checked
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Asks for one extra slot so that state_checked can be merged into the array.
    val state = super.onCreateDrawableState(extraSpace + 1)
    if (checked) {
      mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
    }
    return state
  }
}
