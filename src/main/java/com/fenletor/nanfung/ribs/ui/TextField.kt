/*
 * Single-line text input that hides the selection handles, suppresses the selection action mode,
 * keeps the cursor at the end of the text, and raises the soft keyboard when it gains focus.
 * FocusListener is registered on super and is the only real focus listener. It forwards each
 * change to whatever was passed to setOnFocusChangeListener, then moves the cursor, marks
 * pendingFocus and calls dispatchPendingFocus. If the window has no focus yet, the request stays
 * pending until onWindowFocusChanged calls dispatchPendingFocus again.
 */
package com.fenletor.nanfung.ribs.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.ralvato.widget.R

class TextField constructor(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs, R.attr.editTextStyle) {
    private var focusListener: OnFocusChangeListener? = null
    private var pendingFocus = false

    init {
        // A transparent colour with empty bounds, so the drawable paints nothing.
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        colorDrawable.bounds = Rect(null as Rect?)

        try {
            // Reads TextView's private editor object and swaps its left, right and centre handle
            // drawables for the invisible one. If any lookup or access throws, the exception is
            // discarded and the platform handles stay in place.
            val field = TextView::class.java.getDeclaredField("mEditor")
            field.isAccessible = true
            val editor = field[this]
            val selectHandleLeft = editor.javaClass.getDeclaredField("mSelectHandleLeft")
            val selectHandleRight = editor.javaClass.getDeclaredField("mSelectHandleRight")
            val selectHandleCenter = editor.javaClass.getDeclaredField("mSelectHandleCenter")
            selectHandleLeft.isAccessible = true
            selectHandleRight.isAccessible = true
            selectHandleCenter.isAccessible = true
            selectHandleLeft[editor] = colorDrawable
            selectHandleRight[editor] = colorDrawable
            selectHandleCenter[editor] = colorDrawable
        } catch (ignored: Exception) {
        }

        // SelectionCallback returns false from onCreateActionMode, so the cut/copy/paste action
        // mode is never started.
        this.customSelectionActionModeCallback = SelectionCallback()
        // Set on super so the override below cannot replace it; outside listeners are kept and
        // chained from FocusListener.
        super.setOnFocusChangeListener(FocusListener())
    }

    /**
     * `and` evaluates both sides. Nothing happens until the window has focus and a request is
     * pending. The flag is then cleared even if the view has lost focus meanwhile, so the keyboard
     * is shown at most once per request.
     */
    fun dispatchPendingFocus() {
        if (hasWindowFocus() and pendingFocus) {
            if (isFocused) {
                post { showKeyboard() }
            }
            pendingFocus = false
        }
    }

    private fun moveCursorToEnd() {
        setSelection(length())
    }

    private fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Disables the editor's insertion controller on each press so a tap does not bring up
            // an insertion handle. Failures are ignored as in init.
            MotionEvent.ACTION_DOWN -> try {
                val field = TextView::class.java.getDeclaredField("mEditor")
                field.isAccessible = true
                val editor = field[this]
                val insertionControllerEnabled =
                    editor.javaClass.getDeclaredField("mInsertionControllerEnabled")
                insertionControllerEnabled.isAccessible = true
                insertionControllerEnabled[editor] = false
            } catch (ignored: Exception) {
            }

            // Posted so it runs after super.onTouchEvent has placed the cursor at the touch point.
            // The cursor therefore always ends up after the last character.
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                this.post { moveCursorToEnd() }
            }
            else -> {}
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        dispatchPendingFocus()
    }

    /**
     * Only stores the listener; FocusListener calls it, so the cursor and keyboard handling is
     * never replaced.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusListener = l
    }

    private class FocusListener : OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // The listener is a no-op for any view that is not a TextField.
            val textField = view as? TextField ?: return
            textField.focusListener?.onFocusChange(textField, hasFocus)

            if (!hasFocus) {
                return
            }
            // Setting pendingFocus before dispatching means that, with the window unfocused, the
            // keyboard request survives until onWindowFocusChanged.
            textField.post { textField.moveCursorToEnd() }
            textField.requestFocus()
            textField.pendingFocus = true
            textField.dispatchPendingFocus()
        }
    }

    private class SelectionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}
