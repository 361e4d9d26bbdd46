/*
 * Binds the account label, the three password fields with their eye icons, and the submit button
 * of ModifyPwdActivity by resource id inside a root view, which is the window decor view by
 * default. Each lookup is required, so a missing id or a view of the wrong class throws during
 * construction. unbind clears every field and can run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    // Each password field is bound next to its eye icon, in the order old, new and repeated new.
    target.mOldPwdEdt = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd, "field 'mOldPwdEdt'", XEditText.class);
    target.mOldPwdEyeIv = Utils.findRequiredViewAsType(source, R.id.old_pwd_eye_img, "field 'mOldPwdEyeIv'", AppCompatImageView.class);
    target.mNewPwdEdt = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd, "field 'mNewPwdEdt'", XEditText.class);
    target.mNewPwdEyeIv = Utils.findRequiredViewAsType(source, R.id.new_pwd_eye_img, "field 'mNewPwdEyeIv'", AppCompatImageView.class);
    target.mRetryPwdEdt = Utils.findRequiredViewAsType(source, R.id.modify_new_retry_pwd, "field 'mRetryPwdEdt'", XEditText.class);
    target.mRetryPwdEyeIv = Utils.findRequiredViewAsType(source, R.id.retry_pwd_eye_img, "field 'mRetryPwdEyeIv'", AppCompatImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.modify_btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The first call nulls the target, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountTv = null;
    target.mOldPwdEdt = null;
    target.mOldPwdEyeIv = null;
    target.mNewPwdEdt = null;
    target.mNewPwdEyeIv = null;
    target.mRetryPwdEdt = null;
    target.mRetryPwdEyeIv = null;
    target.mBtnSubmit = null;
  }
}
