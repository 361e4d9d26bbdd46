/*
 * Binds a fragment's radio group, its four radio buttons and a RecyclerView into the fragment's
 * fields, and unbind nulls them. Only the two-argument constructor exists, so the caller passes
 * the fragment's inflated root view. Each id must be present there with the expected class, or the
 * lookup throws.
 */
package com.teldatro.libshopreportmarket.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libshopreportmarket.R;

public class AIFragment_ViewBinding implements Unbinder {
  private AIFragment target;

  /**
   * The target is stored so unbind can clear the same fragment's fields later.
   */
  public AIFragment_ViewBinding(AIFragment target, View source) {
    this.target = target;

    // The group and the four buttons are bound separately, so the fragment can reach each button
    // directly as well as through the group.
    target.selectRg = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'selectRg'", RadioGroup.class);
    target.twenty = Utils.findRequiredViewAsType(source, R.id.btn_20, "field 'twenty'", RadioButton.class);
    target.forty = Utils.findRequiredViewAsType(source, R.id.btn_40, "field 'forty'", RadioButton.class);
    target.sixty = Utils.findRequiredViewAsType(source, R.id.btn_60, "field 'sixty'", RadioButton.class);
    target.eighty = Utils.findRequiredViewAsType(source, R.id.btn_80, "field 'eighty'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.selectRg = null;
    target.twenty = null;
    target.forty = null;
    target.sixty = null;
    target.eighty = null;
    target.mRecyclerView = null;
  }
}
