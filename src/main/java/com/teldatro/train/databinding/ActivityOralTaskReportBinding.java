/*
 * Holds typed references to the views of the oral task report layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and ends in bind, and
 * callers with an already inflated root call bind directly. bind resolves twelve children by ID
 * and runs the private constructor only after all of them are found, so any instance has every
 * field set. A missing child aborts with an exception instead.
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

import com.teldatro.train.R;
import com.teldatro.train.widgets.RadarChartView;

/**
 * 口试查看报告
 */
public final class ActivityOralTaskReportBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as LinearLayoutCompat because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowChange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  @NonNull
  public final LinearLayoutCompat llHistory;

  @NonNull
  public final LinearLayoutCompat llScoreChange;

  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvOralTaskDetail;

  @NonNull
  public final TextView tvPracticeInfo;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreChange;

  private ActivityOralTaskReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowChange, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llContentContainer, @NonNull LinearLayoutCompat llHistory,
      @NonNull LinearLayoutCompat llScoreChange, @NonNull RadarChartView radarChart,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvOralTaskDetail,
      @NonNull TextView tvPracticeInfo, @NonNull TextView tvProjectName, @NonNull TextView tvScore,
      @NonNull TextView tvScoreChange) {
    this.rootView = rootView;
    this.ivArrowChange = ivArrowChange;
    this.ivBack = ivBack;
    this.llContentContainer = llContentContainer;
    this.llHistory = llHistory;
    this.llScoreChange = llScoreChange;
    this.radarChart = radarChart;
    this.rlTagHeader = rlTagHeader;
    this.rvOralTaskDetail = rvOralTaskDetail;
    this.tvPracticeInfo = tvPracticeInfo;
    this.tvProjectName = tvProjectName;
    this.tvScore = tvScore;
    this.tvScoreChange = tvScoreChange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityOralTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this method decides attachment itself; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_oral_task_report, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root: children are searched below it, and the final cast throws
   * ClassCastException if it is not a LinearLayoutCompat.
   */
  @NonNull
  public static ActivityOralTaskReportBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return. Because id is assigned before each
    // lookup, it still holds the ID that failed when control reaches the error path.
    missingId: {
      id = R.id.iv_arrow_change;
      ImageView ivArrowChange = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChange == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayoutCompat llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayoutCompat llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_score_change;
      LinearLayoutCompat llScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (llScoreChange == null) {
        break missingId;
      }

      id = R.id.radarChart;
      RadarChartView radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_oral_task_detail;
      RecyclerView rvOralTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOralTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_practice_info;
      TextView tvPracticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_change;
      TextView tvScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreChange == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; several arguments share a type, so their
      // order must match the constructor's parameter order.
      return new ActivityOralTaskReportBinding((LinearLayoutCompat) rootView, ivArrowChange, ivBack,
          llContentContainer, llHistory, llScoreChange, radarChart, rlTagHeader, rvOralTaskDetail,
          tvPracticeInfo, tvProjectName, tvScore, tvScoreChange);
    }
    // Example: if the layout lacks tv_score, id equals R.id.tv_score here, and getResourceName
    // gives a name of the form package:id/tv_score for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
