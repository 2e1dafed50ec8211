/*
 * Wires the login screen. Username and password each come as a TextInputLayout plus its EditText,
 * followed by the forget-password text, the login view and a loading Group. All are looked up in
 * source and stored on target.
 */
package com.fenletor.nanfung.ribs.login;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class LoginView_ViewBinding implements Unbinder {
  public LoginView_ViewBinding(LoginView target, View source) {
    target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_login_username, "field 'usernameLayout'", TextInputLayout.class);
    // The inputs are cast to EditText, so any EditText subclass under these ids passes the check.
    target.username = Utils.findRequiredViewAsType(source, R.id.textField_login_username, "field 'username'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout_login_password, "field 'passwordLayout'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.textField_login_password, "field 'password'", EditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_login_forget_password, "field 'forgetPassword'", AppCompatTextView.class);
    // login goes through Utils.findRequiredView with no class argument.
    target.login = Utils.findRequiredView(source, R.id.view_login_login, "field 'login'");
    // loading is a Group, so its referenced views share one visibility.
    target.loading = Utils.findRequiredViewAsType(source, R.id.group_login_loading, "field 'loading'", Group.class);
  }

  /**
   * Nothing is released, so target keeps the views after unbind.
   */
  @Override
  public void unbind() {
  }
}
