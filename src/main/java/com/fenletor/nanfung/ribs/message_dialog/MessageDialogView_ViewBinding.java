/*
 * Fills the six view fields of a MessageDialogView from an inflated layout, one required lookup
 * per field, so the icon, title, message lines and two buttons are set before the dialog's own
 * code uses them.
 */
package com.fenletor.nanfung.ribs.message_dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

/**
 * Looks up each view once in the constructor; nothing here keeps the source after that. It
 * implements Unbinder with an empty unbind method.
 */
public final class MessageDialogView_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException when the id is missing from source or the view
     * found is not the requested class. Fields are assigned in order, so a failure leaves the
     * fields above it set and the ones below untouched.
     */
    public MessageDialogView_ViewBinding(MessageDialogView view, View source) {
        view.icon = Utils.findRequiredViewAsType(source, R.id.imageView_messageDialog_icon, "field 'icon'", AppCompatImageView.class);
        view.title = Utils.findRequiredViewAsType(source, R.id.textView_messageDialog_title, "field 'title'", AppCompatTextView.class);
        view.message = Utils.findRequiredViewAsType(source, R.id.textView_messageDialog_message, "field 'message'", AppCompatTextView.class);
        view.subMessage = Utils.findRequiredViewAsType(source, R.id.textView_messageDialog_subMessage, "field 'subMessage'", AppCompatTextView.class);
        view.negativeButton = Utils.findRequiredViewAsType(source, R.id.view_messageDialog_negative, "field 'negativeButton'", AppCompatTextView.class);
        view.positiveButton = Utils.findRequiredViewAsType(source, R.id.view_messageDialog_positive, "field 'positiveButton'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
