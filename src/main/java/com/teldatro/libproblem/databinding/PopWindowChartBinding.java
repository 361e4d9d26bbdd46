/*
 * Binds pop_window_chart, whose FrameLayout root holds a PieChart from the charting library and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind either returns a
 * binding with both views or throws naming the id it could not find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.libproblem.R;

public final class PopWindowChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvView;

  private PopWindowChartBinding(@NonNull FrameLayout rootView, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the root carries
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // pie_chart is looked up first, so its absence is the one reported even when rv_view is also
    // gone.
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      // Succeeds only when the root is a FrameLayout; otherwise it throws ClassCastException after
      // both lookups.
      return new PopWindowChartBinding((FrameLayout) rootView, pieChart, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
