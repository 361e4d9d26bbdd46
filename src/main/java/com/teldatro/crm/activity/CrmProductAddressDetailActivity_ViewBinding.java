/*
 * Binds the contract delivery detail screen to CrmProductAddressDetailActivity: two contract
 * labels, four recipient labels, a list, a bottom container and four action buttons. The
 * constructor fills all twelve fields from one root view and throws at the first missing or
 * mistyped id. unbind clears the same twelve once, and a repeat call throws.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmProductAddressDetailActivity_ViewBinding implements Unbinder {
  private CrmProductAddressDetailActivity target;

  /**
   * Delegates with the decor view, so it is valid only after setContentView.
   */
  @UiThread
  public CrmProductAddressDetailActivity_ViewBinding(CrmProductAddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom; an exception partway leaves earlier fields set and later ones
   * unchanged.
   */
  @UiThread
  public CrmProductAddressDetailActivity_ViewBinding(CrmProductAddressDetailActivity target,
      View source) {
    this.target = target;

    target.contractNameTv = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractNameTv'", TextView.class);
    target.contractTypeTv = Utils.findRequiredViewAsType(source, R.id.contract_type, "field 'contractTypeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_send_name, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_send_status, "field 'statusTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_send_address, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_send_phone, "field 'phoneTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // bottomLl holds the button container as a LinearLayout, but the buttons below are looked up
    // from source rather than through it, so each must lie somewhere under source.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomLl'", LinearLayout.class);
    target.modifyAddressBtn = Utils.findRequiredViewAsType(source, R.id.btn_crm_modify_address, "field 'modifyAddressBtn'", Button.class);
    target.modifyProductBtn = Utils.findRequiredViewAsType(source, R.id.btn_crm_modify_product, "field 'modifyProductBtn'", Button.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_crm_delete, "field 'deleteBtn'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_crm_save, "field 'saveBtn'", Button.class);
  }

  /**
   * Takes the target into a local first, so the guard and the clearing act on the same reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmProductAddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases every view, so the activity keeps nothing from the torn-down layout.
    target.contractNameTv = null;
    target.contractTypeTv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.recyclerView = null;
    target.bottomLl = null;
    target.modifyAddressBtn = null;
    target.modifyProductBtn = null;
    target.deleteBtn = null;
    target.saveBtn = null;
  }
}
