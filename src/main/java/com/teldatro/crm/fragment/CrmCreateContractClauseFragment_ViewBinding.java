/*
 * Binds the single EditText of CrmCreateContractClauseFragment from the fragment's view and clears
 * it on unbind.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmCreateContractClauseFragment_ViewBinding implements Unbinder {
  private CrmCreateContractClauseFragment target;

  @UiThread
  public CrmCreateContractClauseFragment_ViewBinding(CrmCreateContractClauseFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view there is not an
    // EditText.
    target.clauseEt = Utils.findRequiredViewAsType(source, R.id.et_crm_contract_clause, "field 'clauseEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCreateContractClauseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A cleared binder cannot be reused, so each newly inflated view needs a fresh binding object.
    this.target = null;

    target.clauseEt = null;
  }
}
