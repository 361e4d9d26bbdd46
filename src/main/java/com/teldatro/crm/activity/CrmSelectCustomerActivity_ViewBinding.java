/*
 * Binds the customer picker's list and search box to CrmSelectCustomerActivity and nulls both in
 * unbind. The binding stores the views only; no listener is attached here.
 */
package com.teldatro.crm.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmSelectCustomerActivity_ViewBinding implements Unbinder {
  private CrmSelectCustomerActivity target;

  /**
   * Uses the decor view as root, so the layout must already be set.
   */
  @UiThread
  public CrmSelectCustomerActivity_ViewBinding(CrmSelectCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmSelectCustomerActivity_ViewBinding(CrmSelectCustomerActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or belongs to a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_crm_customer, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_crm_create_search, "field 'searchEt'", EditText.class);
  }

  /**
   * A repeat call throws, since the first call nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmSelectCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEt = null;
  }
}
