/*
 * Binds the custom toolbar pieces of a web view activity, namely the back and refresh icons and a
 * title text, together with its web view and progress bar. Lookups use a supplied view or, by
 * default, the window's decor view. unbind nulls all five fields and may be called only once.
 */
package com.teldatro.lib_base_webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_base_webview.R;

public class WebViewCustomToolbarActivity_ViewBinding implements Unbinder {
  private WebViewCustomToolbarActivity target;

  @UiThread
  public WebViewCustomToolbarActivity_ViewBinding(WebViewCustomToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewCustomToolbarActivity_ViewBinding(WebViewCustomToolbarActivity target,
      View source) {
    this.target = target;

    // These two ids are the same ones the report activity binds, so both activities need layouts
    // that define web_pro_webview and web_pro_progress with these view types.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_pro_webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_pro_progress, "field 'mProgressBar'", ProgressBar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    // The title is read from the plain title id, and it must be a TextView or the cast check
    // throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewCustomToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.iv_back = null;
    target.iv_refresh = null;
    target.tvTitle = null;
  }
}
