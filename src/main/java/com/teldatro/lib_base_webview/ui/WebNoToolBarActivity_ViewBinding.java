/*
 * Binds the web view and the loading state view of an activity without a toolbar. They are looked
 * up either in a supplied view or in the activity window's decor view. unbind clears both fields
 * and throws if it is called again.
 */
package com.teldatro.lib_base_webview.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_base_webview.R;
import com.teldatro.widget.StateView;

public class WebNoToolBarActivity_ViewBinding implements Unbinder {
  private WebNoToolBarActivity target;

  @UiThread
  public WebNoToolBarActivity_ViewBinding(WebNoToolBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebNoToolBarActivity_ViewBinding(WebNoToolBarActivity target, View source) {
    this.target = target;

    // The web view is found under the web_shop_address id but stored in mWeb. The quoted field
    // name is what the exception reports if that id is missing.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web_shop_address, "field 'mWeb'", WebView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.loading_web_state, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebNoToolBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mStateView = null;
  }
}
