/*
 * Wires the menu screen. target receives the version, date and cached-images value texts, a close
 * image, the language radio group and a logout view from source. Each view is checked against the
 * class named in its call.
 */
package com.fenletor.nanfung.ribs.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.ralvato.widget.FlexboxRadioGroup;
import com.ralvato.widget.StatefulTintColorImageView;
import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class MenuView_ViewBinding implements Unbinder {
  public MenuView_ViewBinding(MenuView target, View source) {
    target.version = Utils.findRequiredViewAsType(source, R.id.textView_menu_version_value, "field 'version'", AppCompatTextView.class);
    // close must be a StatefulTintColorImageView, not just any image view; a plain image under
    // this id throws IllegalStateException.
    target.close = Utils.findRequiredViewAsType(source, R.id.view_menu_close, "field 'close'", StatefulTintColorImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.textView_menu_date_value, "field 'date'", AppCompatTextView.class);
    // languages uses RadioGroup from com.ralvato.widget, not the android.widget one.
    target.languages = Utils.findRequiredViewAsType(source, R.id.radioGroup_menu_language, "field 'languages'", FlexboxRadioGroup.class);
    target.cachedImages = Utils.findRequiredViewAsType(source, R.id.textView_menu_cachedImages_value, "field 'cachedImages'", AppCompatTextView.class);
    // logout is bound as a text view even though its id starts with view_.
    target.logout = Utils.findRequiredViewAsType(source, R.id.view_menu_logout, "field 'logout'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
