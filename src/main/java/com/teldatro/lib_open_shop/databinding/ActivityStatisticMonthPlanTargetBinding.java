/*
 * Holds references to the views of the activity_statistic_month_plan_target layout, whose root is
 * a LinearLayoutCompat. The inflate overloads create the layout and pass its root to bind. bind
 * looks up six required children by id and either builds the binding through the private
 * constructor or throws with the name of the first id it could not find.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStatisticMonthPlanTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMonthTargetPlan;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. It is held here only as a
   * reference, with no listeners set.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored fields is null.
   */
  private ActivityStatisticMonthPlanTargetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvMonthTargetPlan, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rvMonthTargetPlan = rvMonthTargetPlan;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticMonthPlanTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attaching happens
   * through addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityStatisticMonthPlanTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistic_month_plan_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticMonthPlanTargetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, from iv_back to tv_shop_name. The first null leaves the block
    // with id naming that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_month_target_plan;
      RecyclerView rvMonthTargetPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthTargetPlan == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat, matching the return type
      // of getRoot. Any other root type throws ClassCastException here.
      return new ActivityStatisticMonthPlanTargetBinding((LinearLayoutCompat) rootView, ivBack,
          rlHeader, rvMonthTargetPlan, smartRefreshLayout, stateview, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
