/*
 * Binds four views of an upload web activity into its fields: the web view, a back image button, a
 * state view and a progress bar. unbind nulls all four. The one-argument constructor searches the
 * activity's whole window, so the layout must already be in place.
 */
package com.teldatro.lib_base_webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_base_webview.R;
import com.teldatro.widget.StateView;

public class UpLoadWebActivity_ViewBinding implements Unbinder {
  private UpLoadWebActivity target;

  @UiThread
  public UpLoadWebActivity_ViewBinding(UpLoadWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadWebActivity_ViewBinding(UpLoadWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_upload_webview, "field 'webView'", WebView.class);
    target.imtBack = Utils.findRequiredViewAsType(source, R.id.upload_web_back_btn, "field 'imtBack'", ImageButton.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.upload_stateview, "field 'mStateView'", StateView.class);
    // The progress bar is looked up last, so a missing id here leaves the other three fields
    // already assigned when the constructor throws.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_upload_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadWebActivity target = this.target;
    // A second unbind throws rather than repeating the clear, which makes double unbinding a
    // visible error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.imtBack = null;
    target.mStateView = null;
    target.mProgressBar = null;
  }
}
