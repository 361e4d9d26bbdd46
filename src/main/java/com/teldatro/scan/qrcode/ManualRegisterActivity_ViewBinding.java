/*
 * Connects the activity's register button and XEditText input to its fields and clears both on
 * unbind.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.widget.XEditText;

public class ManualRegisterActivity_ViewBinding implements Unbinder {
  private ManualRegisterActivity target;

  public ManualRegisterActivity_ViewBinding(ManualRegisterActivity target) {
    // Passing the decor view means the whole window is searched, so the layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManualRegisterActivity_ViewBinding(ManualRegisterActivity target, View source) {
    this.target = target;

    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.manual_register_btn, "field 'mRegisterBtn'", Button.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.manual_register_edit, "field 'mEdit'", XEditText.class);
  }

  @Override
  public void unbind() {
    ManualRegisterActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterBtn = null;
    target.mEdit = null;
  }
}
