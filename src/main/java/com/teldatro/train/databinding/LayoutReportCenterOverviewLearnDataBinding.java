/*
 * Binds the layout_report_center_overview_learn_data layout, a LinearLayoutCompat root holding an
 * MPAndroidChart CombinedChart and three TextViews, to typed fields. Inflation goes through the
 * three-argument inflate into bind. bind resolves the four child IDs in declaration order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.train.R;

public final class LayoutReportCenterOverviewLearnDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A CombinedChart can layer several chart types on one set of axes. The binding only stores the
   * reference, so the caller must set data sets and axes.
   */
  @NonNull
  public final CombinedChart timeTrendLineChart;

  @NonNull
  public final TextView tvCurriculumFinishPersonCount;

  @NonNull
  public final TextView tvCurriculumLearnPersonCount;

  @NonNull
  public final TextView tvDisplayName;

  private LayoutReportCenterOverviewLearnDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CombinedChart timeTrendLineChart,
      @NonNull TextView tvCurriculumFinishPersonCount,
      @NonNull TextView tvCurriculumLearnPersonCount, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.timeTrendLineChart = timeTrendLineChart;
    this.tvCurriculumFinishPersonCount = tvCurriculumFinishPersonCount;
    this.tvCurriculumLearnPersonCount = tvCurriculumLearnPersonCount;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterOverviewLearnDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterOverviewLearnDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root, which bind
    // needs. Attaching, when requested, happens after inflation, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_report_center_overview_learn_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterOverviewLearnDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // at the failing view's ID. For example, a layout lacking tv_curriculum_learn_person_count
    // stops on the third lookup and never checks tv_display_name.
    missingId: {
      id = R.id.time_trend_line_chart;
      CombinedChart timeTrendLineChart = ViewBindings.findChildViewById(rootView, id);
      if (timeTrendLineChart == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_finish_person_count;
      TextView tvCurriculumFinishPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumFinishPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_learn_person_count;
      TextView tvCurriculumLearnPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumLearnPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root element other than LinearLayoutCompat raises
      // ClassCastException instead of the missing-view error.
      return new LayoutReportCenterOverviewLearnDataBinding((LinearLayoutCompat) rootView,
          timeTrendLineChart, tvCurriculumFinishPersonCount, tvCurriculumLearnPersonCount,
          tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
