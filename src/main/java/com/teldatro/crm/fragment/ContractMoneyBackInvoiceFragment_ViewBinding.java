/*
 * Fills four TextView fields of ContractMoneyBackInvoiceFragment from its view tree and releases
 * them on unbind. The binding must exist before these fields hold views. unbind may be called at
 * most once, because a second call throws.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class ContractMoneyBackInvoiceFragment_ViewBinding implements Unbinder {
  private ContractMoneyBackInvoiceFragment target;

  @UiThread
  public ContractMoneyBackInvoiceFragment_ViewBinding(ContractMoneyBackInvoiceFragment target,
      View source) {
    this.target = target;

    // The layout ids differ from the field names. Renaming a layout id means changing the R.id
    // constant here, not the field.
    target.moneyLeftTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_contract_left, "field 'moneyLeftTextView'", TextView.class);
    target.moneyRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_contract_right, "field 'moneyRightTextView'", TextView.class);
    target.moneyBackTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_contract_back_money, "field 'moneyBackTextView'", TextView.class);
    target.moneyNotBackTextView = Utils.findRequiredViewAsType(source, R.id.tv_crm_contract_not_back_money, "field 'moneyNotBackTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractMoneyBackInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the detached view tree
    // can be collected while the fragment object lives on.
    target.moneyLeftTextView = null;
    target.moneyRightTextView = null;
    target.moneyBackTextView = null;
    target.moneyNotBackTextView = null;
  }
}
