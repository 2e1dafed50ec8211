package util

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Wires the end (clear) icon of the TextInputLayout around a text field to an action on the field;
 * does nothing when the field has no such layout around it.
 */
object TextFieldBinder {
    fun bind(field: EditText, onClear: (EditText) -> Unit) {
        var parent = field.parent
        // Every ancestor is checked, not only the direct parent, so wrapper layouts between the
        // field and its TextInputLayout are passed over.
        while (parent != null && parent !is TextInputLayout) {
            parent = parent.parent
        }
        (parent as? TextInputLayout)?.setEndIconOnClickListener { onClear(field) }
    }
}

infix fun EditText.bindClearCallback(onClear: (EditText) -> Unit) = TextFieldBinder.bind(this, onClear)
