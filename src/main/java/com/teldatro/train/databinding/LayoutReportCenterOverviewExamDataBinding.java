/*
 * Holds typed references to the thirteen child views of the
 * layout_report_center_overview_exam_data layout, whose root is a LinearLayoutCompat, so callers
 * do not have to look each one up by ID. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up every required child ID in turn and calls the private
 * constructor only after all are found, so a binding never exists with a missing view. The bound
 * views are an MPAndroidChart PieChart plus plain text, image and linear-layout views. A failed
 * lookup ends in a NullPointerException that names the missing ID, never in a half-filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

public final class LayoutReportCenterOverviewExamDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llMore;

  /**
   * A PieChart from the MPAndroidChart library, bound like any other view; the caller must set its
   * data and styling.
   */
  @NonNull
  public final PieChart pctExamFinishRate;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvExamCommentCount;

  @NonNull
  public final TextView tvExamCount;

  @NonNull
  public final TextView tvExamLearnPersonCount;

  @NonNull
  public final TextView tvExamPassPersonCount;

  @NonNull
  public final TextView tvExamPassRate;

  @NonNull
  public final TextView tvExamPersonCount;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutReportCenterOverviewExamDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llAllTaskCountLayout,
      @NonNull LinearLayoutCompat llMore, @NonNull PieChart pctExamFinishRate,
      @NonNull TextView tvAllTaskCount, @NonNull TextView tvDisplayName,
      @NonNull TextView tvExamCommentCount, @NonNull TextView tvExamCount,
      @NonNull TextView tvExamLearnPersonCount, @NonNull TextView tvExamPassPersonCount,
      @NonNull TextView tvExamPassRate, @NonNull TextView tvExamPersonCount,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llMore = llMore;
    this.pctExamFinishRate = pctExamFinishRate;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvDisplayName = tvDisplayName;
    this.tvExamCommentCount = tvExamCommentCount;
    this.tvExamCount = tvExamCount;
    this.tvExamLearnPersonCount = tvExamLearnPersonCount;
    this.tvExamPassPersonCount = tvExamPassPersonCount;
    this.tvExamPassRate = tvExamPassRate;
    this.tvExamPersonCount = tvExamPersonCount;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterOverviewExamDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout
    // parameters from a parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterOverviewExamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Inflation uses parent only to
    // build layout parameters and attaches on the next lines, so the View returned here is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_report_center_overview_exam_data, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterOverviewExamDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out of this
    // block and skips the return, so id still names that view when the error is built below. For
    // example, if tv_exam_pass_rate is absent, the ten earlier lookups succeed and the exception
    // reports tv_exam_pass_rate, even if tv_exam_person_count is also missing.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.pct_exam_finish_rate;
      PieChart pctExamFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (pctExamFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_comment_count;
      TextView tvExamCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_count;
      TextView tvExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_learn_person_count;
      TextView tvExamLearnPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamLearnPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_person_count;
      TextView tvExamPassPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate;
      TextView tvExamPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRate == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count;
      TextView tvExamPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new LayoutReportCenterOverviewExamDataBinding((LinearLayoutCompat) rootView,
          ivArrowRight, llAllTaskCountLayout, llMore, pctExamFinishRate, tvAllTaskCount,
          tvDisplayName, tvExamCommentCount, tvExamCount, tvExamLearnPersonCount,
          tvExamPassPersonCount, tvExamPassRate, tvExamPersonCount, tvMore);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form so the message names the view, for example ending in id/tv_more when
    // that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
