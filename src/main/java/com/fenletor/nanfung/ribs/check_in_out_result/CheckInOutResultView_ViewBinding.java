/*
 * Wires the check-in/out result layout to its view class. Eight views under source are found by id
 * and stored on target: an icon, a title and six detail text views. Unlike the confirmation
 * binding, there is no time title and no button.
 */
package com.fenletor.nanfung.ribs.check_in_out_result;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class CheckInOutResultView_ViewBinding implements Unbinder {
  public CheckInOutResultView_ViewBinding(CheckInOutResultView target, View source) {
    // Each call throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view cannot be cast to the class given.
    target.icon = Utils.findRequiredViewAsType(source, R.id.imageView_checkInOutResult_icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_title, "field 'title'", AppCompatTextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_eventTime, "field 'eventTime'", AppCompatTextView.class);
    target.event = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_event, "field 'event'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_checkInOutTime, "field 'time'", AppCompatTextView.class);
    target.ticketCode = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_ticketCode, "field 'ticketCode'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutResult_phone, "field 'phone'", AppCompatTextView.class);
  }

  /**
   * Nothing is reset, so target keeps these views after unbind.
   */
  @Override
  public void unbind() {
  }
}
