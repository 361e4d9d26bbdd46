/*
 * Binds a read button text, a web view and a progress bar of a web view activity with a toolbar,
 * from either a given view or the window's decor view. unbind clears the three fields and throws
 * IllegalStateException when the bindings were already cleared.
 */
package com.teldatro.lib_base_webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_base_webview.R;

public class WebViewWithToolbarActivity_ViewBinding implements Unbinder {
  private WebViewWithToolbarActivity target;

  @UiThread
  public WebViewWithToolbarActivity_ViewBinding(WebViewWithToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewWithToolbarActivity_ViewBinding(WebViewWithToolbarActivity target, View source) {
    this.target = target;

    // The read button is bound first, so if its id is missing the constructor fails before the web
    // view and progress bar are assigned.
    target.mWebBtnRead = Utils.findRequiredViewAsType(source, R.id.web_btn_read, "field 'mWebBtnRead'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_pro_webview, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_pro_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewWithToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebBtnRead = null;
    target.webView = null;
    target.mProgressBar = null;
  }
}
