/*
 * Gives typed access to eight child views of layout_report_center_curriculum_type under a
 * LinearLayoutCompat root, among them a PieChart, a RecyclerView, a RelativeLayout, a nested
 * LinearLayoutCompat and three text views. inflate produces the tree and hands its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves the children one by one in
 * alphabetical order of field names. It either returns a complete binding or throws
 * NullPointerException naming the first missing ID.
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

/**
 * This class was generated from one of the following layouts:
 * <ul>
 * <li>{@code R.layout.layout_report_center_curriculum_type}</li>
 * </ul>
 */
public final class LayoutReportCenterCurriculumTypeBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final ImageView stateview;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvCurriculumCount;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned views, and
   * the fields never hold null.
   */
  private LayoutReportCenterCurriculumTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAllTaskCountLayout, @NonNull PieChart pctTask,
      @NonNull RelativeLayout rlGrowth, @NonNull RecyclerView rvTypeList,
      @NonNull ImageView stateview, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvCurriculumCount, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvCurriculumCount = tvCurriculumCount;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the returned root to the
   * caller.
   */
  @NonNull
  public static LayoutReportCenterCurriculumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterCurriculumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // When attachToParent is true, addView below attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_report_center_curriculum_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterCurriculumTypeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id just before each lookup means a break leaves it on the missing view. For example,
    // with rl_growth absent, ll_all_task_count_layout and pct_task are found, the remaining five
    // lookups are skipped, and the message names rl_growth.
    missingId: {
      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_count;
      TextView tvCurriculumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if bind is given a view
      // of another type, even when all eight children were found.
      return new LayoutReportCenterCurriculumTypeBinding((LinearLayoutCompat) rootView,
          llAllTaskCountLayout, pctTask, rlGrowth, rvTypeList, stateview, tvAllTaskCount,
          tvCurriculumCount, tvDisplayName);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The exception
    // type is NullPointerException, so a caller catching any other type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
