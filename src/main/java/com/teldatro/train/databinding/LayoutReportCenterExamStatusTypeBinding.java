/*
 * Binds the status type layout: a pie chart, a RelativeLayout, a list, the stateview image and a
 * display-name text. inflate turns the layout resource into a view tree, adds it to the parent
 * only on request, then calls bind. bind looks up the five child ids under the root in a fixed
 * order, stopping at the first one it cannot find. On success it wraps the root and children in a
 * holder whose fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

public final class LayoutReportCenterExamStatusTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final ImageView stateview;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private LayoutReportCenterExamStatusTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PieChart pctTask, @NonNull RelativeLayout rlGrowth,
      @NonNull RecyclerView rvTypeList, @NonNull ImageView stateview,
      @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterExamStatusTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterExamStatusTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; with true it would return the
    // parent, and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.layout_report_center_exam_status_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterExamStatusTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // The order pct_task, rl_growth, rv_type_list, stateview, tv_display_name fixes which id is
    // named. With rl_growth and stateview both missing, the message cites rl_growth.
    missingId: {
      id = R.id.pct_task;
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_growth;
      RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rlGrowth == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutReportCenterExamStatusTypeBinding((LinearLayoutCompat) rootView, pctTask,
          rlGrowth, rvTypeList, stateview, tvDisplayName);
    }
    // getResourceName turns the failing id into its resource name before the NullPointerException
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
