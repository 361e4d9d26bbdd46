/*
 * Holds the views of the fragment_report_curriculum_course layout under a LinearLayoutCompat root:
 * filter groups with their TextViews and an ImageView, a RecyclerView, a SmartRefreshLayout and a
 * StateView. inflate builds the tree and hands it to bind. bind finds the nine children by id in a
 * fixed order, so the holder exists only when all nine are present, and a single missing one
 * throws with its resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReportCurriculumCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCourseStatusFilter;

  @NonNull
  public final LinearLayoutCompat llCourseFilter;

  @NonNull
  public final LinearLayoutCompat llCourseStatusFilter;

  @NonNull
  public final LinearLayoutCompat llFilterLayout;

  @NonNull
  public final RecyclerView rvCourseStatistics;

  /**
   * Found by id as a child view, so it is a different object from rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCourseFilter;

  @NonNull
  public final TextView tvCourseStatusFilter;

  /**
   * Private, so callers obtain instances through bind, which passes only non-null views.
   */
  private FragmentReportCurriculumCourseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCourseStatusFilter, @NonNull LinearLayoutCompat llCourseFilter,
      @NonNull LinearLayoutCompat llCourseStatusFilter,
      @NonNull LinearLayoutCompat llFilterLayout, @NonNull RecyclerView rvCourseStatistics,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCourseFilter, @NonNull TextView tvCourseStatusFilter) {
    this.rootView = rootView;
    this.ivCourseStatusFilter = ivCourseStatusFilter;
    this.llCourseFilter = llCourseFilter;
    this.llCourseStatusFilter = llCourseStatusFilter;
    this.llFilterLayout = llFilterLayout;
    this.rvCourseStatistics = rvCourseStatistics;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCourseFilter = tvCourseFilter;
    this.tvCourseStatusFilter = tvCourseStatusFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCurriculumCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCurriculumCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A requested attach goes through addView below and needs
    // a non-null parent, or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_report_curriculum_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCurriculumCourseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found, and views after it are never searched.
    missingId: {
      id = R.id.iv_course_status_filter;
      ImageView ivCourseStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatusFilter == null) {
        break missingId;
      }

      id = R.id.ll_course_filter;
      LinearLayoutCompat llCourseFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCourseFilter == null) {
        break missingId;
      }

      id = R.id.ll_course_status_filter;
      LinearLayoutCompat llCourseStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCourseStatusFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_layout;
      LinearLayoutCompat llFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_statistics;
      RecyclerView rvCourseStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseStatistics == null) {
        break missingId;
      }

      // The refresh layout sits inside the root here, so it needs a lookup like any other child.
      // If it is absent, bind fails naming smart_refresh_layout.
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

      id = R.id.tv_course_filter;
      TextView tvCourseFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFilter == null) {
        break missingId;
      }

      id = R.id.tv_course_status_filter;
      TextView tvCourseStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusFilter == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. A root that is not a LinearLayoutCompat
      // throws ClassCastException at this cast.
      return new FragmentReportCurriculumCourseBinding((LinearLayoutCompat) rootView,
          ivCourseStatusFilter, llCourseFilter, llCourseStatusFilter, llFilterLayout,
          rvCourseStatistics, smartRefreshLayout, stateview, tvCourseFilter, tvCourseStatusFilter);
    }
    // For example, with the four filter views and rv_course_statistics found but
    // smart_refresh_layout absent, id holds the smart_refresh_layout id and the last three lookups
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
