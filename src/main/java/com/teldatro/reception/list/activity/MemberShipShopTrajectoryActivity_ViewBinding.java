/*
 * Attaches the shop-trajectory screen's shop-name and time labels, selection layout, list and time
 * view to fields on the activity. The two labels also send clicks to the activity's onViewClicked
 * method and are kept here so unbind can detach those listeners. unbind clears the five fields and
 * then the listeners, and throws if it is called again.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipShopTrajectoryActivity_ViewBinding implements Unbinder {
  private MemberShipShopTrajectoryActivity target;

  private View view7f0b00ef;

  private View view7f0b00f0;

  @UiThread
  public MemberShipShopTrajectoryActivity_ViewBinding(MemberShipShopTrajectoryActivity target) {
    // Searches from the decor view, so the activity must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipShopTrajectoryActivity_ViewBinding(
      final MemberShipShopTrajectoryActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, the exception message names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_shop_trajectory_shop_name_tv, "field 'mShopNameTv' and method 'onViewClicked'");
    target.mShopNameTv = Utils.castView(view, R.id.ay_member_ship_shop_trajectory_shop_name_tv, "field 'mShopNameTv'", TextView.class);
    view7f0b00ef = view;
    // Both listeners call the same method, so the activity has to tell the shop-name label from
    // the time label by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_shop_trajectory_shop_time_tv, "field 'mShopTimeTv' and method 'onViewClicked'");
    target.mShopTimeTv = Utils.castView(view, R.id.ay_member_ship_shop_trajectory_shop_time_tv, "field 'mShopTimeTv'", TextView.class);
    view7f0b00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_trajectory_select_ll, "field 'mSelectLl'", LinearLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_shop_trajectory_list_rv, "field 'mListRv'", RecyclerView.class);
    // mTimeV is typed as a plain View, so the view is looked up without a cast.
    target.mTimeV = Utils.findRequiredView(source, R.id.ay_member_ship_shop_trajectory_time_v, "field 'mTimeV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipShopTrajectoryActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopNameTv = null;
    target.mShopTimeTv = null;
    target.mSelectLl = null;
    target.mListRv = null;
    target.mTimeV = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // activity.
    view7f0b00ef.setOnClickListener(null);
    view7f0b00ef = null;
    view7f0b00f0.setOnClickListener(null);
    view7f0b00f0 = null;
  }
}
