/*
 * Binds the layout_ai_check_chart layout: a ConstraintLayout root with an MPAndroidChart
 * CombinedChart, a LinearLayout indicator row and a title TextView. The inflate overloads inflate
 * the layout and feed it to bind. bind resolves lineChart, line_indicator_chart and
 * tv_problem_chart_title by ID in that order, and builds a holder only when all three exist.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_patrol_shop.R;

public final class LayoutAiCheckChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its ID is lineChart in camel case, unlike the snake_case IDs of the other children, so
   * R.id.lineChart has to match the layout's ID exactly.
   */
  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final LinearLayout lineIndicatorChart;

  @NonNull
  public final TextView tvProblemChartTitle;

  private LayoutAiCheckChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart lineChart, @NonNull LinearLayout lineIndicatorChart,
      @NonNull TextView tvProblemChartTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lineIndicatorChart = lineIndicatorChart;
    this.tvProblemChartTitle = tvProblemChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiCheckChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiCheckChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so the returned root is the inflated ConstraintLayout, not
    // parent; attaching happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ai_check_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiCheckChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.lineChart;
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_indicator_chart;
      LinearLayout lineIndicatorChart = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicatorChart == null) {
        break missingId;
      }

      id = R.id.tv_problem_chart_title;
      TextView tvProblemChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemChartTitle == null) {
        break missingId;
      }

      return new LayoutAiCheckChartBinding((ConstraintLayout) rootView, lineChart,
          lineIndicatorChart, tvProblemChartTitle);
    }
    // id here is whichever lookup failed; the resource name gives the readable ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
