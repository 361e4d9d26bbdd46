/*
 * Links the six views that FindPwdCodeActivity uses to its fields by resource id, and clears them
 * on unbind. Utils.findRequiredViewAsType looks each id up under source and casts it to the
 * field's type, and throws if a required view is missing.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class FindPwdCodeActivity_ViewBinding implements Unbinder {
  private FindPwdCodeActivity target;

  public FindPwdCodeActivity_ViewBinding(FindPwdCodeActivity target) {
    // This constructor searches the activity's whole decor view, so the ids can sit anywhere in
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdCodeActivity_ViewBinding(FindPwdCodeActivity target, View source) {
    this.target = target;

    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.find_code_phone_infor, "field 'mPhoneText'", TextView.class);
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.find_code_validate_code_edt, "field 'mCodeEdt'", XEditText.class);
    target.mPasswdEdt = Utils.findRequiredViewAsType(source, R.id.find_code_passwd_edt, "field 'mPasswdEdt'", XEditText.class);
    target.mRetryPasswdEdt = Utils.findRequiredViewAsType(source, R.id.find_code_retry_passwd_edt, "field 'mRetryPasswdEdt'", XEditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.find_code_btn_login, "field 'mBtnSubmit'", AppCompatButton.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.find_code_validate_code_get_btn, "field 'mBtnGetCode'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FindPwdCodeActivity target = this.target;
    // unbind works once; a second call finds target null and throws. Nulling the fields stops the
    // activity from holding references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneText = null;
    target.mCodeEdt = null;
    target.mPasswdEdt = null;
    target.mRetryPasswdEdt = null;
    target.mBtnSubmit = null;
    target.mBtnGetCode = null;
  }
}
