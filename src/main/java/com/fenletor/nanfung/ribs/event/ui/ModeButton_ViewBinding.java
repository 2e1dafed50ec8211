/*
 * Binds the two children of one mode button, an icon image and a title text, from source into
 * target. Either id missing, or bound to a view of another class, throws IllegalStateException.
 */
package com.fenletor.nanfung.ribs.event.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class ModeButton_ViewBinding implements Unbinder {
  public ModeButton_ViewBinding(ModeButton target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, R.id.imageView_event_mode_button, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_event_mode_button, "field 'title'", AppCompatTextView.class);
  }

  /**
   * The body is empty, so icon and title stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
