/*
 * Clears an EditText's text in place, passed around as a function value.
 */
package com.fenletor.nanfung.ribs.check_in_out

import android.widget.EditText

object ClearTextAction : (EditText) -> Unit {
    override fun invoke(text: EditText) {
        text.text.clear()
    }
}
