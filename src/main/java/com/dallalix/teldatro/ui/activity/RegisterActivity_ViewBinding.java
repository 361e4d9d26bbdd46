/*
 * Binds the registration screen's five XEditText fields and two buttons into RegisterActivity's
 * fields, then releases them. A constructor looks up each view by resource id under a root view.
 * unbind nulls the stored target and every field. Binding must happen after the activity's layout
 * is set, and unbind succeeds only once per instance.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not an XEditText. The quoted string names the field in that message.
    target.mMobileEdt = Utils.findRequiredViewAsType(source, R.id.register_mobile_edt, "field 'mMobileEdt'", XEditText.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.register_validate_code_edt, "field 'mCodeEdt'", XEditText.class);
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.register_name_edt, "field 'mNameEdt'", XEditText.class);
    target.mPasswdEdt = Utils.findRequiredViewAsType(source, R.id.register_passwd_edt, "field 'mPasswdEdt'", XEditText.class);
    target.mRetryPasswdEdt = Utils.findRequiredViewAsType(source, R.id.register_retry_passwd_edt, "field 'mRetryPasswdEdt'", XEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.register_btn_login, "field 'mBtnLogin'", Button.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.register_validate_code_get_btn, "field 'mBtnGetCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEdt = null;
    target.mCodeEdt = null;
    target.mNameEdt = null;
    target.mPasswdEdt = null;
    target.mRetryPasswdEdt = null;
    target.mBtnLogin = null;
    target.mBtnGetCode = null;
  }
}
