/*
 * Connects WebLoginActivity's three annotated views to its layout using ButterKnife. The
 * constructor finds each view by id under the source view, the decor view by default. unbind nulls
 * the fields and throws if called twice.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class WebLoginActivity_ViewBinding implements Unbinder {
  private WebLoginActivity target;

  @UiThread
  public WebLoginActivity_ViewBinding(WebLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLoginActivity_ViewBinding(WebLoginActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the layout lacks the id or the view has another type.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'mLogo'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'loginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind throw.
    WebLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.appName = null;
    target.loginTv = null;
  }
}
