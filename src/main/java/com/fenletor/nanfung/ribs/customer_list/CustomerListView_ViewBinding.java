/*
 * Wires the customer list screen. The constructor fills target with the event header texts, a
 * refresh icon, the search input and its field, the RecyclerView and a loading Group, then reads
 * one dimension from resources. The view lookups come first. The pixel size is read through the
 * context of source, so that context's density and configuration decide it.
 */
package com.fenletor.nanfung.ribs.customer_list;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class CustomerListView_ViewBinding implements Unbinder {
  public CustomerListView_ViewBinding(CustomerListView target, View source) {
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_time, "field 'eventTime'", AppCompatTextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_title, "field 'eventTitle'", AppCompatTextView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.imageView_customerList_refresh_icon, "field 'refreshButton'", AppCompatImageView.class);
    target.eventParticipants = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_participants, "field 'eventParticipants'", AppCompatTextView.class);
    target.eventParticipantsTitle = Utils.findRequiredViewAsType(source, R.id.textView_customerList_event_participants_title, "field 'eventParticipantsTitle'", AppCompatTextView.class);
    // searchView is the TextInputLayout wrapper and searchTextField is the TextField inside it.
    // Both ids must exist in the layout, or construction throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.textInputLayout_customerList_search, "field 'searchView'", TextInputLayout.class);
    target.searchTextField = Utils.findRequiredViewAsType(source, R.id.textField_customerList_search, "field 'searchTextField'", TextField.class);
    target.customerList = Utils.findRequiredViewAsType(source, R.id.recyclerView_customerList, "field 'customerList'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.group_customerList_loading, "field 'loading'", Group.class);
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to whole pixels. For example, 80dp at density
    // 2.0 gives 160.
    target.eventTicketHeight = res.getDimensionPixelSize(R.dimen.customerList_event_ticket_height);
  }

  @Override
  public void unbind() {
  }
}
