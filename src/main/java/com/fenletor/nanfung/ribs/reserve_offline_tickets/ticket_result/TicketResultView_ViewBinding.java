/*
 * Binds a TicketResultView to five text views: event time, event, order number, membership ID and
 * a back button.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class TicketResultView_ViewBinding implements Unbinder {
    /**
     * All five are required AppCompatTextView lookups. If the layout lacks one, construction fails
     * with IllegalStateException before the later fields are set.
     */
    public TicketResultView_ViewBinding(TicketResultView view, View source) {
        view.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_ticketResult_eventTime, "field 'eventTime'", AppCompatTextView.class);
        view.event = Utils.findRequiredViewAsType(source, R.id.textView_ticketResult_event, "field 'event'", AppCompatTextView.class);
        view.orderNumber = Utils.findRequiredViewAsType(source, R.id.textView_ticketResult_orderNumber, "field 'orderNumber'", AppCompatTextView.class);
        view.membershipID = Utils.findRequiredViewAsType(source, R.id.textView_ticketResult_membershipID, "field 'membershipID'", AppCompatTextView.class);
        view.backButton = Utils.findRequiredViewAsType(source, R.id.view_ticketResult_back, "field 'backButton'", AppCompatTextView.class);
    }

    /**
     * unbind clears none of the five fields.
     */
    @Override
    public void unbind() {
    }
}
