package com.fenletor.nanfung.ribs.event;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import z1.a_2;

/**
 * Binds the event screen's views onto the target, once, in the constructor.
 */
public final class EventView_ViewBinding implements Unbinder {
  public EventView_ViewBinding(EventView target, View source) {
    target.time = a_2.b(source, R.id.textView_event_time, "field 'time'", AppCompatTextView.class);
    target.title = a_2.b(source, R.id.textView_event_title, "field 'title'", AppCompatTextView.class);
    // The four mode buttons go through a_2.a with no class argument, unlike the typed a_2.b calls
    // around them.
    target.checkIn = a_2.a(source, R.id.view_event_button_checkIn, "field 'checkIn'");
    target.checkOut = a_2.a(source, R.id.view_event_button_checkOut, "field 'checkOut'");
    target.customerList = a_2.a(source, R.id.view_event_button_customerList, "field 'customerList'");
    target.reserveOfflineTickets = a_2.a(source, R.id.view_event_button_reserveOfflineTickets, "field 'reserveOfflineTickets'");
    target.loading = a_2.b(source, R.id.group_event_loading, "field 'loading'", Group.class);
  }

  /**
   * Empty: nothing is released on unbind.
   */
  @Override
  public void unbind() {
  }
}
