/*
 * Sets a RadioButton's text view field to the AppCompatTextView with the matching id under the
 * root, throwing if it is absent or of another type; unbind leaves the field in place.
 */
package com.fenletor.nanfung.ribs.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class RadioButton_ViewBinding implements Unbinder {
    public RadioButton_ViewBinding(RadioButton radioButton, View view) {
        radioButton.textView = Utils.findRequiredViewAsType(view, R.id.textView_radioButton, "field 'textView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
