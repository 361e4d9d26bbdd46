/*
 * Binds a WebView, a back ImageButton, a StateView and a ProgressBar of CrmDataWebFragment from
 * the fragment's view, then clears them on unbind.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;

public class CrmDataWebFragment_ViewBinding implements Unbinder {
  private CrmDataWebFragment target;

  @UiThread
  public CrmDataWebFragment_ViewBinding(CrmDataWebFragment target, View source) {
    this.target = target;

    // The ids use upload naming unrelated to the class name. The constructor only needs them to
    // resolve within source with the stated types.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_upload_webview, "field 'webView'", WebView.class);
    target.imtBack = Utils.findRequiredViewAsType(source, R.id.upload_web_back_btn, "field 'imtBack'", ImageButton.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.upload_stateview, "field 'mStateView'", StateView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_upload_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmDataWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling webView removes only the fragment's reference. The WebView itself is not stopped or
    // destroyed here.
    target.webView = null;
    target.imtBack = null;
    target.mStateView = null;
    target.mProgressBar = null;
  }
}
