/*
 * Wraps the activity_report_center layout, whose root is a LinearLayoutCompat, and holds its
 * toolbar, tab layout, view pager, state view and sort and filter controls as fields. Either
 * inflate overload creates the layout and passes its root to bind. bind finds the eleven required
 * children in a fixed order and either builds the holder or throws for the first missing one.
 * Fields are final and set once in the private constructor, and bind checks each one, so a
 * returned holder has no null view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class ActivityReportCenterBinding implements ViewBinding {
  /**
   * Not looked up by ID like the public fields; it is the view that bind receives, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final LinearLayoutCompat llSortName;

  @NonNull
  public final LinearLayoutCompat rlDetailNavigator;

  @NonNull
  public final RelativeLayout rlReportFilter;

  @NonNull
  public final RelativeLayout rlReportManage;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final CommonTabLayout tlReportManage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final ViewPager vpReportPage;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ActivityReportCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSortTime,
      @NonNull LinearLayoutCompat llSortName, @NonNull LinearLayoutCompat rlDetailNavigator,
      @NonNull RelativeLayout rlReportFilter, @NonNull RelativeLayout rlReportManage,
      @NonNull StateView stateView, @NonNull CommonTabLayout tlReportManage,
      @NonNull Toolbar toolbar, @NonNull TextView tvSortTime, @NonNull ViewPager vpReportPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSortTime = ivSortTime;
    this.llSortName = llSortName;
    this.rlDetailNavigator = rlDetailNavigator;
    this.rlReportFilter = rlReportFilter;
    this.rlReportManage = rlReportManage;
    this.stateView = stateView;
    this.tlReportManage = tlReportManage;
    this.toolbar = toolbar;
    this.tvSortTime = tvSortTime;
    this.vpReportPage = vpReportPage;
  }

  /**
   * Returns the LinearLayoutCompat root so the caller gets its concrete type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller is responsible for placing the returned root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while giving parent lets parent's layout params apply, and the view is added
    // only once, by the addView below.
    View root = inflater.inflate(R.layout.activity_report_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still available after
    // break.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.ll_sort_name;
      LinearLayoutCompat llSortName = ViewBindings.findChildViewById(rootView, id);
      if (llSortName == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.rl_report_filter;
      RelativeLayout rlReportFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlReportFilter == null) {
        break missingId;
      }

      id = R.id.rl_report_manage;
      RelativeLayout rlReportManage = ViewBindings.findChildViewById(rootView, id);
      if (rlReportManage == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest
      // appears in the exception; for instance state_view is reported before tl_report_manage.
      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tl_report_manage;
      CommonTabLayout tlReportManage = ViewBindings.findChildViewById(rootView, id);
      if (tlReportManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.vp_report_page;
      ViewPager vpReportPage = ViewBindings.findChildViewById(rootView, id);
      if (vpReportPage == null) {
        break missingId;
      }

      // Reached only if all eleven lookups returned views; the cast assumes the layout's root is a
      // LinearLayoutCompat.
      return new ActivityReportCenterBinding((LinearLayoutCompat) rootView, ivBack, ivSortTime,
          llSortName, rlDetailNavigator, rlReportFilter, rlReportManage, stateView, tlReportManage,
          toolbar, tvSortTime, vpReportPage);
    }
    // Converts the integer ID into its resource name; for example, a missing toolbar yields a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
