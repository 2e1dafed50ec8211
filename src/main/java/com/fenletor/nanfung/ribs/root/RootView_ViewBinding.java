/*
 * Binds a RootView to its navigation-bar back control, title and right-button group, a menu
 * control, and a FrameLayout view container, all looked up once in the constructor.
 */
package com.fenletor.nanfung.ribs.root;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenletor.nanfung.dev.R;

import butterknife.internal.Utils;

public final class RootView_ViewBinding implements Unbinder {
    public RootView_ViewBinding(RootView view, View source) {
        // back and menu use findRequiredView with no type, so they are plain Views and any view
        // class in the layout passes. Only a missing id throws.
        view.back = Utils.findRequiredView(source, R.id.view_navigationBar_back, "field 'back'");
        view.title = Utils.findRequiredViewAsType(source, R.id.view_navigationBar_title, "field 'title'", AppCompatTextView.class);
        view.rightButtons = Utils.findRequiredViewAsType(source, R.id.viewGroup_navigationBar_rightButtons, "field 'rightButtons'", LinearLayoutCompat.class);
        view.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_viewContainer, "field 'viewContainer'", FrameLayout.class);
        view.menu = Utils.findRequiredView(source, R.id.view_navigationBar_rightButton_menu, "field 'menu'");
    }

    @Override
    public void unbind() {
    }
}
