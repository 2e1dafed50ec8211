/*
 * Binds the four parts of a PriceTagQuantityButton: a price label, minus and plus images, and an
 * editable quantity field.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class PriceTagQuantityButton_ViewBinding implements Unbinder {
    public PriceTagQuantityButton_ViewBinding(PriceTagQuantityButton button, View source) {
        button.priceTag = Utils.findRequiredViewAsType(source, R.id.textView_priceTag, "field 'priceTag'", AppCompatTextView.class);
        button.minus = Utils.findRequiredViewAsType(source, R.id.imageView_priceTag_minus_button, "field 'minus'", AppCompatImageView.class);
        button.plus = Utils.findRequiredViewAsType(source, R.id.imageView_priceTag_plus_button, "field 'plus'", AppCompatImageView.class);
        // The qty field here is a TextInputEditText, not the read-only AppCompatTextView that
        // PriceTagQuantity binds under the same field name. The layout must therefore supply an
        // editable field under this id.
        button.qty = Utils.findRequiredViewAsType(source, R.id.textField_priceTag_qty, "field 'qty'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
    }
}
