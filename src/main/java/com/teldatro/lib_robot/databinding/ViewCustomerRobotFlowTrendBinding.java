/*
 * Gives typed access to the six required views of the view_customer_robot_flow_trend layout,
 * rooted in a LinearLayout: a CombinedChart from the MPAndroidChart library, an image view, a
 * nested LinearLayout and three text views. Either inflate overload produces the tree and hands
 * its root to bind, which searches for each ID in field order and builds the binding only after
 * all six are found. Because the fields are final and public, callers read and configure these
 * views directly, while the root is reachable only through getRoot().
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_robot.R;

public final class ViewCustomerRobotFlowTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CombinedChart, so the lookup in bind assigns it without an explicit cast; if the
   * layout holds another view type under that ID, the assignment throws ClassCastException.
   */
  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final ImageView ivDetail;

  /**
   * This is a LinearLayout inside the tree, distinct from rootView; bind searches below the root,
   * so a root that itself carried ll_flow_trend would not satisfy that lookup.
   */
  @NonNull
  public final LinearLayout llFlowTrend;

  @NonNull
  public final TextView tvCustomerFlow;

  @NonNull
  public final TextView tvEnterShop;

  @NonNull
  public final TextView tvTitle1;

  private ViewCustomerRobotFlowTrendBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart combinedChart, @NonNull ImageView ivDetail,
      @NonNull LinearLayout llFlowTrend, @NonNull TextView tvCustomerFlow,
      @NonNull TextView tvEnterShop, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.combinedChart = combinedChart;
    this.ivDetail = ivDetail;
    this.llFlowTrend = llFlowTrend;
    this.tvCustomerFlow = tvCustomerFlow;
    this.tvEnterShop = tvEnterShop;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerRobotFlowTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerRobotFlowTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_customer_robot_flow_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerRobotFlowTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss, leaving id on that view. For
    // example, with tv_customer_flow missing, combinedChart, iv_detail and ll_flow_trend have been
    // found, tv_enter_shop and tv_title_1 are never searched, and the message names
    // tv_customer_flow.
    missingId: {
      id = R.id.combinedChart;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ll_flow_trend;
      LinearLayout llFlowTrend = ViewBindings.findChildViewById(rootView, id);
      if (llFlowTrend == null) {
        break missingId;
      }

      id = R.id.tv_customer_flow;
      TextView tvCustomerFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFlow == null) {
        break missingId;
      }

      id = R.id.tv_enter_shop;
      TextView tvEnterShop = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterShop == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast still requires the root to be
      // a LinearLayout.
      return new ViewCustomerRobotFlowTrendBinding((LinearLayout) rootView, combinedChart, ivDetail,
          llFlowTrend, tvCustomerFlow, tvEnterShop, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
