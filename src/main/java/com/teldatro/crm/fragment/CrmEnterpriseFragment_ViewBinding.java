/*
 * Binds the single RecyclerView of CrmEnterpriseFragment from its view and releases it on unbind.
 */
package com.teldatro.crm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmEnterpriseFragment_ViewBinding implements Unbinder {
  private CrmEnterpriseFragment target;

  @UiThread
  public CrmEnterpriseFragment_ViewBinding(CrmEnterpriseFragment target, View source) {
    this.target = target;

    // Construction throws IllegalStateException when the id is missing under source or names a
    // view that is not a RecyclerView.
    target.crmRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_enterprise, "field 'crmRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmEnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, only the first unbind reaches the assignment below.
    this.target = null;

    target.crmRecyclerView = null;
  }
}
