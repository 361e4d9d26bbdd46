/*
 * Binds three TextViews and three RelativeLayouts from the source view into a
 * MemberShipCustomerEnterShopNumView by resource id, and unbind releases all six. Binding happens
 * once, in the constructor. unbind clears the stored target first, so a second unbind fails fast
 * instead of touching the fields again.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerEnterShopNumView_ViewBinding implements Unbinder {
  private MemberShipCustomerEnterShopNumView target;

  @UiThread
  public MemberShipCustomerEnterShopNumView_ViewBinding(
      MemberShipCustomerEnterShopNumView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, so the layout must contain all six ids with matching view types.
    target.mEnterAllTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_all_tv, "field 'mEnterAllTv'", TextView.class);
    target.mEnterCurrentTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_current_tv, "field 'mEnterCurrentTv'", TextView.class);
    target.mEnterAverageTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_average_tv, "field 'mEnterAverageTv'", TextView.class);
    target.mAllRl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_parent_all_rl, "field 'mAllRl'", RelativeLayout.class);
    target.mCurrentRl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_parent_current_rl, "field 'mCurrentRl'", RelativeLayout.class);
    target.mAverageRl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_parent_average_rl, "field 'mAverageRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerEnterShopNumView target = this.target;
    // Throws if unbind already ran, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterAllTv = null;
    target.mEnterCurrentTv = null;
    target.mEnterAverageTv = null;
    target.mAllRl = null;
    target.mCurrentRl = null;
    target.mAverageRl = null;
  }
}
