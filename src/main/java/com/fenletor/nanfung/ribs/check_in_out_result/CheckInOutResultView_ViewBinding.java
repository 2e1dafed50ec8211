package com.fenletor.nanfung.ribs.check_in_out_result;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import z1.a_2;

/**
 * Binds the result screen's views onto the target's fields, once, in the constructor. Each field
 * is read by id from the given source view.
 */
public final class CheckInOutResultView_ViewBinding implements Unbinder {
  public CheckInOutResultView_ViewBinding(CheckInOutResultView target, View source) {
    target.icon = a_2.b(source, R.id.imageView_checkInOutResult_icon, "field 'icon'", AppCompatImageView.class);
    target.title = a_2.b(source, R.id.textView_checkInOutResult_title, "field 'title'", AppCompatTextView.class);
    target.eventTime = a_2.b(source, R.id.textView_checkInOutResult_eventTime, "field 'eventTime'", AppCompatTextView.class);
    target.event = a_2.b(source, R.id.textView_checkInOutResult_event, "field 'event'", AppCompatTextView.class);
    // There is no title view bound for the time here, unlike the confirm screen, which binds
    // timeTitle.
    target.time = a_2.b(source, R.id.textView_checkInOutResult_checkInOutTime, "field 'time'", AppCompatTextView.class);
    target.ticketCode = a_2.b(source, R.id.textView_checkInOutResult_ticketCode, "field 'ticketCode'", AppCompatTextView.class);
    target.name = a_2.b(source, R.id.textView_checkInOutResult_name, "field 'name'", AppCompatTextView.class);
    target.phone = a_2.b(source, R.id.textView_checkInOutResult_phone, "field 'phone'", AppCompatTextView.class);
  }

  /**
   * Empty: the bound fields are not cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
