/*
 * Binds the name EditText of UpdateNameActivity into its etName field and nulls it on unbind. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.teldatro.intelligentcontrol.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    // Throws, naming etName, if the layout lacks et_name or it is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first call clears target, so later calls throw.
    this.target = null;

    target.etName = null;
  }
}
