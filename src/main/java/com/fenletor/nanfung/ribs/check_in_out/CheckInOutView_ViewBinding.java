/*
 * Binds the check-in/out layout into a CheckInOutView: the constructor finds the event text views,
 * text field, enter view, code scanner view and loading group by id in the source view and assigns
 * each to the matching field.
 */
package com.fenletor.nanfung.ribs.check_in_out;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class CheckInOutView_ViewBinding implements Unbinder {
  /**
   * Each lookup throws, using the quoted field description, if the id is absent or the view has
   * the wrong type, so a layout missing any of these fails at binding time.
   */
  public CheckInOutView_ViewBinding(CheckInOutView checkInOutView, View source) {
    checkInOutView.eventTime = Utils.findRequiredViewAsType(source, R.id.textView_checkInOut_event_time, "field 'eventTime'", AppCompatTextView.class);
    checkInOutView.eventTitle = Utils.findRequiredViewAsType(source, R.id.textView_checkInOut_event_title, "field 'eventTitle'", AppCompatTextView.class);
    checkInOutView.textField = Utils.findRequiredViewAsType(source, R.id.textField_checkInOut, "field 'textField'", TextField.class);
    checkInOutView.enter = Utils.findRequiredView(source, R.id.view_checkInOut_enter, "field 'enter'");
    checkInOutView.scannerView = Utils.findRequiredViewAsType(source, R.id.scannerView_checkInOut, "field 'scannerView'", CodeScannerView.class);
    checkInOutView.loading = Utils.findRequiredViewAsType(source, R.id.group_checkInOut_loading, "field 'loading'", Group.class);
  }

  @Override
  public void unbind() {
  }
}
