/*
 * Binds a ZalraBexView to twelve views: event title, date and time, member ID and name labels, a
 * price-list container, a total label, a to-be-paid field, an edit image, a remark field, a
 * reserve button and a loading group. Everything is looked up once in the constructor. Because
 * unbind does nothing, the fields keep these views afterwards.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class ZalraBexView_ViewBinding implements Unbinder {
    /**
     * Each call checks both that the view exists and what class it is. For example, a plain text
     * view under the remark id, where TextField is expected, throws IllegalStateException, and the
     * message names the field string.
     */
    public ZalraBexView_ViewBinding(ZalraBexView view, View source) {
        view.eventTitle = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_event_title, "field 'eventTitle'", AppCompatTextView.class);
        view.eventDate = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_event_date, "field 'eventDate'", AppCompatTextView.class);
        view.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_event_time, "field 'eventTime'", AppCompatTextView.class);
        view.memberID = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_memberID, "field 'memberID'", AppCompatTextView.class);
        view.memberName = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_memberName, "field 'memberName'", AppCompatTextView.class);
        view.priceListContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_zalraBex_priceList, "field 'priceListContainer'", LinearLayoutCompat.class);
        view.totalPrice = Utils.findRequiredViewAsType(source, R.id.textView_zalraBex_total, "field 'totalPrice'", AppCompatTextView.class);
        view.toBePaidTextField = Utils.findRequiredViewAsType(source, R.id.textField_zalraBex_toBePaid, "field 'toBePaidTextField'", TextField.class);
        // editButton is found as an AppCompatImageView, not a text view, so the layout must hold
        // an image view under this id.
        view.editButton = Utils.findRequiredViewAsType(source, R.id.imageView_zalraBex_edit_button, "field 'editButton'", AppCompatImageView.class);
        view.remarkTextField = Utils.findRequiredViewAsType(source, R.id.textField_zalraBex_remark, "field 'remarkTextField'", TextField.class);
        view.reserveTicketsButton = Utils.findRequiredViewAsType(source, R.id.view_zalraBex_reserveTickets, "field 'reserveTicketsButton'", AppCompatTextView.class);
        view.loading = Utils.findRequiredViewAsType(source, R.id.group_zalraBex_loading, "field 'loading'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
