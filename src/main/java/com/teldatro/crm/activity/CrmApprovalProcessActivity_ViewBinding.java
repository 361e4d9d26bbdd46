/*
 * Binds the approval screen's list, its approve-action container and the agree, refuse and
 * add-sign buttons to CrmApprovalProcessActivity, and clears them in unbind. The constructor must
 * follow layout inflation, and unbind can run once.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmApprovalProcessActivity_ViewBinding implements Unbinder {
  private CrmApprovalProcessActivity target;

  @UiThread
  public CrmApprovalProcessActivity_ViewBinding(CrmApprovalProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmApprovalProcessActivity_ViewBinding(CrmApprovalProcessActivity target, View source) {
    this.target = target;

    // Each id must exist under source with a matching type, or the constructor throws
    // IllegalStateException partway, leaving earlier fields set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.approveLayout = Utils.findRequiredViewAsType(source, R.id.ll_approve_layout, "field 'approveLayout'", LinearLayout.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_agree, "field 'agreeBtn'", Button.class);
    target.refuseBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_refuse, "field 'refuseBtn'", Button.class);
    target.addSignBtn = Utils.findRequiredViewAsType(source, R.id.btn_contract_addsign, "field 'addSignBtn'", Button.class);
  }

  /**
   * Throws on a repeat call, since the first call nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmApprovalProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A callback that reaches these fields after unbind will see null.
    target.recyclerView = null;
    target.approveLayout = null;
    target.agreeBtn = null;
    target.refuseBtn = null;
    target.addSignBtn = null;
  }
}
