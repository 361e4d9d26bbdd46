/*
 * Binds the single RecyclerView of ReceptionDeskCustomerShopNumView with ButterKnife and releases
 * it in unbind; no listeners are attached.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomerShopNumView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomerShopNumView target;

  @UiThread
  public ReceptionDeskCustomerShopNumView_ViewBinding(ReceptionDeskCustomerShopNumView target,
      View view) {
    this.target = target;

    // Fails with IllegalStateException when the id is missing or the view is not a RecyclerView.
    target.mShopNumRv = Utils.findRequiredViewAsType(view, R.id.view_reception_desk_shop_num_rv, "field 'mShopNumRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomerShopNumView target = this.target;
    // unbind is one-shot: the first call nulls target, so a second throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopNumRv = null;
  }
}
