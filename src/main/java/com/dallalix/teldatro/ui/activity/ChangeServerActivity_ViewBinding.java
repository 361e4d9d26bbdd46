/*
 * Binds ChangeServerActivity's address editor, radio group and history button to views found by
 * id. Each lookup is required and type-checked, so the constructor throws at the first view that
 * is missing or of another type. unbind() clears the three fields once, and a second call throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class ChangeServerActivity_ViewBinding implements Unbinder {
  private ChangeServerActivity target;

  /**
   * Uses the window decor view as the root, which requires the content view to be set first.
   */
  public ChangeServerActivity_ViewBinding(ChangeServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeServerActivity_ViewBinding(ChangeServerActivity target, View source) {
    this.target = target;

    // mAddrEdit expects XEditText, so a plain EditText at this id fails the type check.
    target.mAddrEdit = Utils.findRequiredViewAsType(source, R.id.change_server_addr_edit, "field 'mAddrEdit'", XEditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.change_server_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mChangeServerHistoryBtn = Utils.findRequiredViewAsType(source, R.id.change_server_history, "field 'mChangeServerHistoryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Once target is null, any later unbind() call reaches the throw below.
    ChangeServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddrEdit = null;
    target.mRadioGroup = null;
    target.mChangeServerHistoryBtn = null;
  }
}
