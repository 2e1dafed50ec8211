/*
 * Binds a PriceTagQuantity to two text views, a title label and a quantity label, found in the
 * given source view.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class PriceTagQuantity_ViewBinding implements Unbinder {
    public PriceTagQuantity_ViewBinding(PriceTagQuantity quantity, View source) {
        quantity.priceTag = Utils.findRequiredViewAsType(source, R.id.textView_priceTag_title, "field 'priceTag'", AppCompatTextView.class);
        // Both ids are required, so a layout lacking either one fails construction with
        // IllegalStateException.
        quantity.qty = Utils.findRequiredViewAsType(source, R.id.textView_priceTag_qty, "field 'qty'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
