/*
 * Binds a ShopReportPreviewActivity to a WebView, a ProgressBar and a preview label, taken from
 * the window or a given tree, and clears them on unbind.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;

public class ShopReportPreviewActivity_ViewBinding implements Unbinder {
  private ShopReportPreviewActivity target;

  @UiThread
  public ShopReportPreviewActivity_ViewBinding(ShopReportPreviewActivity target) {
    // This needs the content view set beforehand, since the lookups search the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportPreviewActivity_ViewBinding(ShopReportPreviewActivity target, View source) {
    this.target = target;

    // Only the reference is stored here; nothing loads content into the WebView or configures it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_pro_webview, "field 'webView'", WebView.class);
    target.mbar = Utils.findRequiredViewAsType(source, R.id.web_pro_progress, "field 'mbar'", ProgressBar.class);
    target.previewTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_preview, "field 'previewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportPreviewActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mbar = null;
    target.previewTv = null;
  }
}
