/*
 * Binds the phone-number text and the change button of BindPhoneActivity by id in the constructor,
 * and clears both fields in unbind(), which throws if called twice.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Searches from the decor view, so the layout must already be attached.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneNumTv'", TextView.class);
    target.changePhoneBtn = Utils.findRequiredViewAsType(source, R.id.btn_phone_change, "field 'changePhoneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The null check guards against clearing twice.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumTv = null;
    target.changePhoneBtn = null;
  }
}
