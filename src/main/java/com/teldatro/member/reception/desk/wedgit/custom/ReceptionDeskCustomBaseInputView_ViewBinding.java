/*
 * Looks up the must and name text views and the value EditText of a
 * ReceptionDeskCustomBaseInputView and stores them in its fields. unbind() nulls them again, and
 * no click handling is attached.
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

public class ReceptionDeskCustomBaseInputView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomBaseInputView target;

  @UiThread
  public ReceptionDeskCustomBaseInputView_ViewBinding(
      ReceptionDeskCustomBaseInputView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view found has the wrong
    // type.
    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_name_tv, "field 'mNameTv'", TextView.class);
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_input_value_tv, "field 'mValueEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomBaseInputView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the target no longer holds its views after unbind.
    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueEt = null;
  }
}
