/*
 * Binds the calendar layout into a CalendarView: the constructor finds the MaterialCalendarView
 * and the enter view by id in the source view, failing if either is missing, and stores them in
 * the target's fields.
 */
package com.fenletor.nanfung.ribs.calendar;

import android.view.View;

import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class CalendarView_ViewBinding implements Unbinder {
  public CalendarView_ViewBinding(CalendarView target, View source) {
    target.calendar = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendar'", MaterialCalendarView.class);
    target.enter = Utils.findRequiredView(source, R.id.view_calendar_enter, "field 'enter'");
  }

  @Override
  public void unbind() {
  }
}
