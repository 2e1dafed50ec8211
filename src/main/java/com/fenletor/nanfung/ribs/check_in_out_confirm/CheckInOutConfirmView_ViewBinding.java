/*
 * Wires the check-in/out confirmation layout to its view class. The constructor finds nine child
 * views of source by id and assigns each to a field of target. A missing id, or a view of the
 * wrong class, makes Butter Knife throw IllegalStateException at once.
 */
package com.fenletor.nanfung.ribs.check_in_out_confirm;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class CheckInOutConfirmView_ViewBinding implements Unbinder {
  public CheckInOutConfirmView_ViewBinding(CheckInOutConfirmView target, View source) {
    // closeButton takes the image view with the icon id. The quoted text is used only in the error
    // message when the lookup fails.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.imageView_checkInOutConfirm_icon, "field 'closeButton'", AppCompatImageView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_eventTime, "field 'eventTime'", AppCompatTextView.class);
    target.event = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_event, "field 'event'", AppCompatTextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_checkInOutTime_title, "field 'timeTitle'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_checkInOutTime, "field 'time'", AppCompatTextView.class);
    target.ticketCode = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_ticketCode, "field 'ticketCode'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.textView_checkInOutConfirm_phone, "field 'phone'", AppCompatTextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.view_checkInOutConfirm_confirm, "field 'confirmButton'", AppCompatTextView.class);
  }

  /**
   * The body is empty, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
