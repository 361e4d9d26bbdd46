/*
 * Binds a single app bar layout of a web activity into its toolBar field, looked up in either a
 * given view or the window's decor view. unbind clears it.
 */
package com.teldatro.lib_base_webview.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_base_webview.R;

public class WebOtherActivity_ViewBinding implements Unbinder {
  private WebOtherActivity target;

  @UiThread
  public WebOtherActivity_ViewBinding(WebOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebOtherActivity_ViewBinding(WebOtherActivity target, View source) {
    this.target = target;

    // Despite the field name, the stored view is an AppBarLayout, so callers get the bar container
    // rather than a toolbar widget.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'toolBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
