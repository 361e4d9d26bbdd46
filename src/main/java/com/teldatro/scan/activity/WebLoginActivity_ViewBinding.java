/*
 * Binds a WebLoginActivity's logo image, app name text and login text views from the layout ids
 * img_app_logo, tv_app_name and tv_login, and clears them in unbind.
 */
package com.teldatro.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;

public class WebLoginActivity_ViewBinding implements Unbinder {
  private WebLoginActivity target;

  public WebLoginActivity_ViewBinding(WebLoginActivity target) {
    // Looks in the activity's decor view, so setContentView must be called first.
    this(target, target.getWindow().getDecorView());
  }

  public WebLoginActivity_ViewBinding(WebLoginActivity target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'mLogo'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'loginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WebLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind works once; a second call throws IllegalStateException.
    this.target = null;

    target.mLogo = null;
    target.appName = null;
    target.loginTv = null;
  }
}
