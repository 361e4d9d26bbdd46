/*
 * Binds the customer-flow trend layout, whose LinearLayout root holds a CombinedChart from the
 * MPAndroidChart library plus an image, a nested LinearLayout and three text views. inflate
 * creates R.layout.view_customer_flow_trend and delegates to bind. bind checks the six child IDs
 * in order and either constructs the binding or throws an exception that names the first absent
 * ID.
 */
package com.teldatro.lib_store_home.databinding;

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
import com.teldatro.lib_store_home.R;

public final class ViewCustomerFlowTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llFlowTrend;

  @NonNull
  public final TextView tvCustomerFlow;

  @NonNull
  public final TextView tvEnterShop;

  @NonNull
  public final TextView tvTitle1;

  private ViewCustomerFlowTrendBinding(@NonNull LinearLayout rootView,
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
  public static ViewCustomerFlowTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerFlowTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout's root. parent only supplies layout
    // params unless attachToParent adds the root explicitly, which again needs a non-null parent.
    View root = inflater.inflate(R.layout.view_customer_flow_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerFlowTrendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID. The
    // code after the block turns that ID into the exception message.
    missingId: {
      // tv_title_1 and iv_detail are also used by other layouts in this package, but they resolve
      // only within this root, so the bindings never share views.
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

      // The cast requires the layout's root to be a LinearLayout. It runs only after all six
      // lookups have succeeded.
      return new ViewCustomerFlowTrendBinding((LinearLayout) rootView, combinedChart, ivDetail,
          llFlowTrend, tvCustomerFlow, tvEnterShop, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
