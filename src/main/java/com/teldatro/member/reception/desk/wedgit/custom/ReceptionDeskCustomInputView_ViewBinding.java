/*
 * Binds a ReceptionDeskCustomInputView to its layout by assigning two TextViews and one EditText
 * in the constructor, using the same input ids as the base input binding. unbind() clears those
 * fields and accepts one call only.
 */
package com.teldatro.member.reception.desk.wedgit.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomInputView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomInputView target;

  @UiThread
  public ReceptionDeskCustomInputView_ViewBinding(
      ReceptionDeskCustomInputView target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException on a missing id or on a view of another type.
    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_name_tv, "field 'mNameTv'", TextView.class);
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_value_tv, "field 'mValueEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomInputView target = this.target;
    // Reading target into a local and nulling the field makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueEt = null;
  }
}
