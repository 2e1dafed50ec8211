/*
 * Contract for checkable views that a radio group tracks by viewId and hears from through a
 * listener.
 */
package com.ralvato.widget

import android.widget.Checkable

interface IRadioButton : Checkable {

  interface Listener {
    fun onCheckedChanged(radioButton: IRadioButton, isChecked: Boolean)
  }

  var value: Any?

  val viewId: Int

  var listener: Listener?
}
