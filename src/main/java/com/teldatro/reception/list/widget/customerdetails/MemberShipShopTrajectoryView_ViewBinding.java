/*
 * Wires MemberShipShopTrajectoryView to its view tree. The trajectory list goes into
 * mTraverListRv, and the "more" view gets a click listener that forwards to the target's
 * onViewClicked. The binding keeps that view in traverMoreTv so unbind can detach the listener.
 * unbind clears the target reference first, so a repeat call throws.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipShopTrajectoryView_ViewBinding implements Unbinder {
  private MemberShipShopTrajectoryView target;

  private View traverMoreTv;

  @UiThread
  public MemberShipShopTrajectoryView_ViewBinding(MemberShipShopTrajectoryView target, View source) {
    this.target = target;

    View view;
    target.mTraverListRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_traver_list_rv, "field 'mTraverListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_member_ship_traver_more_tv, "method 'onViewClicked'");
    traverMoreTv = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main loop re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipShopTrajectoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTraverListRv = null;

    traverMoreTv.setOnClickListener(null);
    traverMoreTv = null;
  }
}
