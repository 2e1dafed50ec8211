/*
 * Turns a FlexboxLayout into a single-choice radio group whose drawing is clipped to rounded
 * corners. Children are registered through a hierarchy listener. Each IRadioButton gets the shared
 * button listener and is stored in buttons by viewId. A nested IRadioGroup hands its buttons up to
 * this group and becomes a subgroup. Button state changes flow through CheckedStateTracker into
 * check, which unchecks the previous button, checks the new one and notifies listener; lock stops
 * the resulting button callbacks from recursing. Layout and drawing are forwarded to a
 * ClipViewStrategy built from the rc_* attributes.
 */
package com.ralvato.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.ralvato.widget.rounded_corners.ClipViewStrategy
import com.ralvato.widget.rounded_corners.IRoundedView

open class FlexboxRadioGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), IRadioGroup, IRoundedView {

  /**
   * Set while setChecked flips buttons, so that their callbacks into CheckedStateTracker are
   * ignored.
   */
  private var lock = false
  /**
   * Once true, this group's buttons belong to a parent group, and setChecked does nothing here.
   */
  private var isSubGroup = false

  final override var checkedButtonId: Int
    private set
  final override val buttons: SparseArray<IRadioButton> = SparseArray<IRadioButton>()

  final override val buttonListener: IRadioButton.Listener = CheckedStateTracker()
  final override var listener: IRadioGroup.Listener? = null
  final override val hierarchyChangeListener: IRadioGroup.OnHierarchyChangeListener =
    PassThroughHierarchyChangeListener()

  private lateinit var clipViewStrategy: ClipViewStrategy

  init {
    // -1 means no button is checked; init may replace it with the rg_checkedButton attribute.
    checkedButtonId = -1
    init(context, attrs)

    // Uses super so the listener is installed on FlexboxLayout directly; asSubgroup later swaps it
    // for the parent group's listener.
    super.setOnHierarchyChangeListener(hierarchyChangeListener)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    val styleable = R.styleable.FlexboxRadioGroup
    clipViewStrategy = ClipViewStrategy.create(
      this,
      context,
      attrs,
      styleable,
      R.styleable.FlexboxRadioGroup_rc_radius,
      R.styleable.FlexboxRadioGroup_rc_topLeftRadius,
      R.styleable.FlexboxRadioGroup_rc_topRightRadius,
      R.styleable.FlexboxRadioGroup_rc_bottomLeftRadius,
      R.styleable.FlexboxRadioGroup_rc_bottomRightRadius,
    )

    if (attrs != null) {
      val a = context.obtainStyledAttributes(
        attrs,
        styleable, 0, 0
      )
      checkedButtonId = a.getResourceId(
        R.styleable.FlexboxRadioGroup_rg_checkedButton,
        -1
      )
      a.recycle()
    }
  }

  private fun setChecked(id: Int, notify: Boolean = true) {
    if (isSubGroup) {
      return
    }

    lock = true
    // When checkedButtonId is -1 or unregistered, the lookup gives null, so previous is null in
    // the callback. For example, moving from 3 to 5 unchecks 3, checks 5 and notifies with
    // previous 3 and current 5.
    val previous = buttons[checkedButtonId]?.also { it.isChecked = false }
    val current = buttons[id]?.also { it.isChecked = true }

    checkedButtonId = id
    lock = false

    if (notify) {
      listener?.onCheckedChanged(this, previous, current)
    }
  }

  override fun asSubgroup(parentGroup: IRadioGroup) {
    super.setOnHierarchyChangeListener(parentGroup.hierarchyChangeListener)

    // Keys are collected and removed after the loop, because removing inside it would shift the
    // indices that keyAt reads.
    val removeIndexKeys = mutableListOf<Int>()

    val size = buttons.size()
    for (index in 0 until size) {
      val key = buttons.keyAt(index)
      buttons[key]?.let {
        it.listener = parentGroup.buttonListener
        parentGroup.buttons.put(it.viewId, it)
        if (it.isChecked) {
          parentGroup.check(it.viewId)
        }
        removeIndexKeys.add(key)
      }
    }

    removeIndexKeys.forEach {
      buttons.remove(it)
    }
    isSubGroup = true
  }

  override fun check(id: Int) {
    setChecked(id)
  }

  override fun checkNoEvent(id: Int) {
    setChecked(id, false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // checks the appropriate radio button as requested in the XML file
    if (checkedButtonId != -1) {
      check(checkedButtonId)
    }
  }

  /**
   * Keeps the group's checked id in sync when one of its radio buttons changes state.
   */
  inner class CheckedStateTracker : IRadioButton.Listener {

    override fun onCheckedChanged(radioButton: IRadioButton, isChecked: Boolean) {
      // prevents from infinite recursion
      if (lock) {
        return
      }

      // An unchecked button clears the selection by checking -1.
      val id = when (isChecked) {
        true -> radioButton.viewId
        false -> -1
      }

      check(id)
    }
  }

  /**
   * Registers radio buttons and nested radio groups as they are added to or removed from this group.
   */
  inner class PassThroughHierarchyChangeListener : IRadioGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
      if (child.id == View.NO_ID) {
        // Children without an id get a generated one before they are registered.
        child.id = generateViewId()
      }

      if (child is IRadioGroup) {
        child.asSubgroup(this@FlexboxRadioGroup)
      }

      if (child is IRadioButton) {
        child.listener = buttonListener
        buttons.put(child.viewId, child)

        if (child.isChecked) {
          check(child.viewId)
        }
      }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
      if (child is IRadioButton) {
        child.listener = null
        buttons.remove(child.viewId)

        // The button was already removed from buttons, so check(-1) reports a null previous
        // button.
        if (checkedButtonId == child.viewId) {
          check(-1)
        }
      }
    }
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    clipViewStrategy.onLayout(changed, left, top, right, bottom)
  }

  override fun dispatchDraw(canvas: Canvas) {
    // dispatchDraw covers the children and draw covers the group's own background and content;
    // both are bracketed by the clip hooks.
    clipViewStrategy.beforeDispatchDraw(canvas)
    super.dispatchDraw(canvas)
    clipViewStrategy.afterDispatchDraw(canvas)
  }

  override fun draw(canvas: Canvas) {
    clipViewStrategy.beforeDispatchDraw(canvas)
    super.draw(canvas)
    clipViewStrategy.afterDispatchDraw(canvas)
  }

  override fun setCornerRadius(allRadius: Float) {
    clipViewStrategy.setCornerRadius(allRadius)
    // Redraws so that the new radii take effect.
    invalidate()
  }

  override fun setCornerRadius(
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float
  ) {
    clipViewStrategy.setCornerRadius(
      topLeftRadius,
      topRightRadius,
      bottomLeftRadius,
      bottomRightRadius
    )
    invalidate()
  }
}
