/*
 * Wires the forgot-password screen. The title and message texts, the email TextInputLayout with
 * its TextField, the enter and back views, and the original and loading Groups are all taken from
 * source and stored on target. Each Group switches the visibility of its referenced views
 * together.
 */
package com.fenletor.nanfung.ribs.forget_password;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.ui.TextField;

import butterknife.internal.Utils;

public final class ForgetPasswordView_ViewBinding implements Unbinder {
  public ForgetPasswordView_ViewBinding(ForgetPasswordView target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_forgetPassword_title, "field 'title'", AppCompatTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.textView_forgetPassword_message, "field 'message'", AppCompatTextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_forgetPassword_email, "field 'emailLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.textField_forgetPassword_email, "field 'email'", TextField.class);
    // enter and back go through Utils.findRequiredView with no class argument. Back is bound from a text view id.
    target.enter = Utils.findRequiredView(source, R.id.view_forgetPassword_enter, "field 'enter'");
    // A plain View field means there is no cast check, so back keeps binding if the text view
    // under this id is replaced by another view type.
    target.back = Utils.findRequiredView(source, R.id.textView_forgetPassword_back, "field 'back'");
    target.original = Utils.findRequiredViewAsType(source, R.id.group_forgetPassword_original, "field 'original'", Group.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.group_forgetPassword_loading, "field 'loading'", Group.class);
  }

  /**
   * The body is empty, so the fields remain set after unbind.
   */
  @Override
  public void unbind() {
  }
}
