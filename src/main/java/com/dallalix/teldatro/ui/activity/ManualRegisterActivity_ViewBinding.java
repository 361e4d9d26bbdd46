/*
 * Binds ManualRegisterActivity's register button and XEditText by id, searching the window's decor
 * view when no source view is given, and nulls both on unbind. unbind may run once; the target
 * reference is cleared first, so a second call throws IllegalStateException.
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

public class ManualRegisterActivity_ViewBinding implements Unbinder {
  private ManualRegisterActivity target;

  @UiThread
  public ManualRegisterActivity_ViewBinding(ManualRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualRegisterActivity_ViewBinding(ManualRegisterActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or belongs to a view of a different type.
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.manual_register_btn, "field 'mRegisterBtn'", Button.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.manual_register_edit, "field 'mEdit'", XEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterBtn = null;
    target.mEdit = null;
  }
}
