/*
 * Wires the events list screen. target gets its SwipeRefreshLayout and RecyclerView from source,
 * then an event height in pixels read from the resources of source's context.
 */
package com.fenletor.nanfung.ribs.events;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class EventsView_ViewBinding implements Unbinder {
  public EventsView_ViewBinding(EventsView target, View source) {
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_events, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.events = Utils.findRequiredViewAsType(source, R.id.recyclerView_events, "field 'events'", RecyclerView.class);
    Resources res = source.getContext().getResources();
    // The dimension is rounded to whole pixels, and any nonzero value is kept at least one pixel.
    target.eventHeight = res.getDimensionPixelSize(R.dimen.events_event_height);
  }

  @Override
  public void unbind() {
  }
}
