/*
 * Binds the input screen's edit field, tip text and submit button by id, and later releases them.
 * All three lookups are required.
 */
package com.teldatro.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.teldatro.widget.XEditText;

public final class ModifyInputActivity_ViewBinding implements Unbinder {
  private ModifyInputActivity target;

  public ModifyInputActivity_ViewBinding(ModifyInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyInputActivity_ViewBinding(ModifyInputActivity target, View source) {
    this.target = target;

    // The field name differs from the resource id, and the quoted name in the error message refers
    // to the field.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.modify_input_edit, "field 'mEdit'", XEditText.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.modify_input_tips, "field 'mTips'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.modify_input_submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyInputActivity target = this.target;
    // The binding is single-use, so unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mTips = null;
    target.mSubmit = null;
  }
}
