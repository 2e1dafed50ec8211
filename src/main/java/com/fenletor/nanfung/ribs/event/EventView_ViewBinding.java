/*
 * Wires the single-event screen. The constructor binds a time text, a title text, four mode button
 * views and a loading Group from source into target. Any id missing from source stops construction
 * with IllegalStateException.
 */
package com.fenletor.nanfung.ribs.event;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class EventView_ViewBinding implements Unbinder {
  public EventView_ViewBinding(EventView target, View source) {
    target.time = Utils.findRequiredViewAsType(source, R.id.textView_event_time, "field 'time'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_event_title, "field 'title'", AppCompatTextView.class);
    // The four mode buttons go through findRequiredView with no class argument, unlike the typed calls
    // around them.
    target.checkIn = Utils.findRequiredView(source, R.id.view_event_button_checkIn, "field 'checkIn'");
    // With no class argument there is no cast check, so any view type under these ids is accepted;
    // only a missing id throws.
    target.checkOut = Utils.findRequiredView(source, R.id.view_event_button_checkOut, "field 'checkOut'");
    target.customerList = Utils.findRequiredView(source, R.id.view_event_button_customerList, "field 'customerList'");
    target.reserveOfflineTickets = Utils.findRequiredView(source, R.id.view_event_button_reserveOfflineTickets, "field 'reserveOfflineTickets'");
    // loading is a ConstraintLayout Group, which shows or hides all the views it references
    // together.
    target.loading = Utils.findRequiredViewAsType(source, R.id.group_event_loading, "field 'loading'", Group.class);
  }

  @Override
  public void unbind() {
  }
}
