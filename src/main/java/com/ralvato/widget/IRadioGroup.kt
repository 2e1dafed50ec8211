package com.ralvato.widget

import android.util.SparseArray
import android.view.ViewGroup

/** A group of [IRadioButton]s of which at most one is checked. */
interface IRadioGroup {

  interface Listener {
    /**
     * previous is null when nothing was checked before, and current is null when nothing is
     * checked after.
     */
    fun onCheckedChanged(radioGroup: IRadioGroup, previous: IRadioButton?, current: IRadioButton?)
  }

  interface OnHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener

  /** Id of the checked button, -1 when none is checked. */
  val checkedButtonId: Int

  /** The group's buttons by view id. */
  val buttons: SparseArray<IRadioButton>

  /** Set on each button of the group. */
  val buttonListener: IRadioButton.Listener

  var listener: Listener?

  /** Registers the buttons and groups added to this group. */
  val hierarchyChangeListener: OnHierarchyChangeListener

  /** Hands this group's buttons to [parentGroup]. */
  fun asSubgroup(parentGroup: IRadioGroup)

  /**
   * Checks the button with this view id and, unlike checkNoEvent, tells listener.
   */
  fun check(id: Int)

  /** Checks the button [id] without telling [listener]. */
  fun checkNoEvent(id: Int)
}
