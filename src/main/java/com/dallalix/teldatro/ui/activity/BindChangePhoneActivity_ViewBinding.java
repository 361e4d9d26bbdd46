/*
 * Connects BindChangePhoneActivity's two input fields, its send-message text and its bind button
 * to the views with matching ids. The constructor fills these four fields, and unbind() nulls them
 * once. A second unbind() call throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class BindChangePhoneActivity_ViewBinding implements Unbinder {
  private BindChangePhoneActivity target;

  public BindChangePhoneActivity_ViewBinding(BindChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindChangePhoneActivity_ViewBinding(BindChangePhoneActivity target, View source) {
    this.target = target;

    // A missing id or a non-EditText view here throws, and the remaining fields are left
    // unassigned.
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'inputPhoneEt'", EditText.class);
    target.inputPhoneMsgEt = Utils.findRequiredViewAsType(source, R.id.et_input_phone_msg, "field 'inputPhoneMsgEt'", EditText.class);
    target.sendMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_msg, "field 'sendMsgTv'", TextView.class);
    target.bindPhoneBtn = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone_num, "field 'bindPhoneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so this binding stops referencing the activity.
    BindChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneEt = null;
    target.inputPhoneMsgEt = null;
    target.sendMsgTv = null;
    target.bindPhoneBtn = null;
  }
}
