/*
 * Connects a WebX5Activity's webWebview and mSuperFileView fields to the views with ids
 * web_webview and mSuperFileView, and clears them again in unbind.
 */
package com.teldatro.libwebx5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebX5Activity_ViewBinding implements Unbinder {
  private WebX5Activity target;

  public WebX5Activity_ViewBinding(WebX5Activity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebX5Activity_ViewBinding(WebX5Activity target, View source) {
    this.target = target;

    target.webWebview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webWebview'", X5WebView.class);
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  @Override
  public void unbind() {
    WebX5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webWebview = null;
    target.mSuperFileView = null;
  }
}
