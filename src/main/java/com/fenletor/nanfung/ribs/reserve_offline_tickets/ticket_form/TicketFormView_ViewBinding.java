/*
 * Binds a TicketFormView to the ten views of its layout: event title, date and time labels, a
 * quantity hint, a price-list container, a member-ID text field, a scan button, a quota label, a
 * next button and a loading group. All lookups run in the constructor against the given source
 * view.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class TicketFormView_ViewBinding implements Unbinder {
    /**
     * Ids are resolved in the order written. The first missing or wrongly typed view stops
     * construction with IllegalStateException, and the fields above it are already assigned.
     */
    public TicketFormView_ViewBinding(TicketFormView view, View source) {
        view.eventTitle = Utils.findRequiredViewAsType(source, R.id.textView_ticketForm_event_title, "field 'eventTitle'", AppCompatTextView.class);
        view.eventDate = Utils.findRequiredViewAsType(source, R.id.textView_ticketForm_event_date, "field 'eventDate'", AppCompatTextView.class);
        view.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_ticketForm_event_time, "field 'eventTime'", AppCompatTextView.class);
        view.quantityHint = Utils.findRequiredViewAsType(source, R.id.textView_ticketForm_quantity_hint, "field 'quantityHint'", AppCompatTextView.class);
        view.priceListContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_ticketForm_priceList, "field 'priceListContainer'", LinearLayoutCompat.class);
        view.memberIdTextField = Utils.findRequiredViewAsType(source, R.id.textField_ticketForm_memberID, "field 'memberIdTextField'", TextField.class);
        view.scanButton = Utils.findRequiredViewAsType(source, R.id.view_ticketForm_scan, "field 'scanButton'", AppCompatTextView.class);
        view.quotaLeft = Utils.findRequiredViewAsType(source, R.id.textView_ticketForm_quota, "field 'quotaLeft'", AppCompatTextView.class);
        view.nextButton = Utils.findRequiredViewAsType(source, R.id.view_ticketForm_next, "field 'nextButton'", AppCompatTextView.class);
        view.loading = Utils.findRequiredViewAsType(source, R.id.group_ticketForm_loading, "field 'loading'", Group.class);
    }

    /**
     * unbind clears nothing, so all ten fields keep their views after it returns.
     */
    @Override
    public void unbind() {
    }
}
