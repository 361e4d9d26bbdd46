/*
 * Binds the six @BindView fields of WorkOrderManagerActivity to their views by id with ButterKnife
 * and clears them again in unbind. It attaches no listeners, because the activity wires its clicks
 * itself in addEvents.
 */
package com.teldatro.workorder.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.workorder.R;

public class WorkOrderManagerActivity_ViewBinding implements Unbinder {
  private WorkOrderManagerActivity target;

  public WorkOrderManagerActivity_ViewBinding(WorkOrderManagerActivity target) {
    // Looks up every id under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderManagerActivity_ViewBinding(WorkOrderManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // string names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.tvWatchDetail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tvWatchDetail'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkOrderManagerActivity target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvChange = null;
    target.tvSelectDate = null;
    target.tvWatchDetail = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
