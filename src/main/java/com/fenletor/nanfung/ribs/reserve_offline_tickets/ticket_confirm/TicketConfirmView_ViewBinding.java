/*
 * Wires a TicketConfirmView to fourteen views of its layout: the amount to pay, fields for the
 * received amount and reference number, a payment-method picker, paid and cancel buttons, order,
 * event and member labels, a price-list container and a loading group. The constructor does all
 * the work in one pass over source. Because unbind does nothing, the fields still point at these
 * views after it is called.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class TicketConfirmView_ViewBinding implements Unbinder {
    /**
     * Every lookup must succeed for construction to finish. A missing id or a view of another
     * class throws IllegalStateException, and its message quotes the field string given here, for
     * example field 'paidButton'.
     */
    public TicketConfirmView_ViewBinding(TicketConfirmView view, View source) {
        view.toBePaid = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_toBePaid, "field 'toBePaid'", AppCompatTextView.class);
        view.receivedTextField = Utils.findRequiredViewAsType(source, R.id.textField_ticketConfirm_received, "field 'receivedTextField'", TextField.class);
        view.referenceNumberTextField = Utils.findRequiredViewAsType(source, R.id.textField_ticketConfirm_reference_number, "field 'referenceNumberTextField'", TextField.class);
        // The payment-method field is typed as AutoCompleteTextView, so the layout entry for this
        // id must be that class or a subclass of it to pass the type check.
        view.paymentMethods = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView_ticketConfirm_payment_method, "field 'paymentMethods'", AutoCompleteTextView.class);
        view.paidButton = Utils.findRequiredViewAsType(source, R.id.view_ticketConfirm_paid, "field 'paidButton'", AppCompatTextView.class);
        view.cancelButton = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_cancel, "field 'cancelButton'", AppCompatTextView.class);
        view.orderNumber = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_order_number, "field 'orderNumber'", AppCompatTextView.class);
        view.eventTitle = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_event_title, "field 'eventTitle'", AppCompatTextView.class);
        view.eventDate = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_event_date, "field 'eventDate'", AppCompatTextView.class);
        view.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_event_time, "field 'eventTime'", AppCompatTextView.class);
        view.memberID = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_memberID, "field 'memberID'", AppCompatTextView.class);
        view.memberName = Utils.findRequiredViewAsType(source, R.id.textView_ticketConfirm_memberName, "field 'memberName'", AppCompatTextView.class);
        view.priceListContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_ticketConfirm_priceList, "field 'priceListContainer'", LinearLayoutCompat.class);
        // The loading field is a ConstraintLayout Group, which draws nothing itself. Changing its
        // visibility changes every view it references at once.
        view.loading = Utils.findRequiredViewAsType(source, R.id.group_ticketConfirm_loading, "field 'loading'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
