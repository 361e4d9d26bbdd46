/*
 * Binds the single draggable add button of CrmContractListActivity and clears it in unbind;
 * construction must follow layout inflation.
 */
package com.teldatro.crm.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.teldatro.widget.DragFloatActionButton;

public class CrmContractListActivity_ViewBinding implements Unbinder {
  private CrmContractListActivity target;

  @UiThread
  public CrmContractListActivity_ViewBinding(CrmContractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmContractListActivity_ViewBinding(CrmContractListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if crm_btn_add is absent or is not a DragFloatActionButton.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.crm_btn_add, "field 'addBtn'", DragFloatActionButton.class);
  }

  /**
   * A second call throws, since the first sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmContractListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;
  }
}
