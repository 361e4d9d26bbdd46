/*
 * Binds the largest report-center layout, the curriculum overview. It has an arrow icon, two
 * LinearLayoutCompat containers, a pie chart, a RelativeLayout and nine text views for counts,
 * rates and learn time. As with the other report bindings, inflate inflates the layout resource
 * without attaching, adds it to the parent on request and hands the root to bind. bind performs
 * fourteen ordered lookups under that root and constructs the holder only when every one succeeds,
 * so all public fields are non-null. The first missing id becomes a NullPointerException carrying
 * its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

public final class LayoutReportCenterOverviewCurriculumDataBinding implements ViewBinding {
  /**
   * Kept private and exposed via getRoot; every other view is a public final field set once in the
   * constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlGrowth;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvCurriculumCommentCount;

  @NonNull
  public final TextView tvCurriculumCount;

  @NonNull
  public final TextView tvCurriculumFinishPersonCount;

  @NonNull
  public final TextView tvCurriculumFinishRate;

  @NonNull
  public final TextView tvCurriculumLearnPersonCount;

  @NonNull
  public final TextView tvCurriculumLearnTime;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvMore;

  /**
   * Parameter order must match the arguments bind passes. Many are TextViews of the same type, so
   * a swap would still compile but wire the wrong view to a field.
   */
  private LayoutReportCenterOverviewCurriculumDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llAllTaskCountLayout,
      @NonNull LinearLayoutCompat llMore, @NonNull PieChart pctTask,
      @NonNull RelativeLayout rlGrowth, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvCurriculumCommentCount, @NonNull TextView tvCurriculumCount,
      @NonNull TextView tvCurriculumFinishPersonCount, @NonNull TextView tvCurriculumFinishRate,
      @NonNull TextView tvCurriculumLearnPersonCount, @NonNull TextView tvCurriculumLearnTime,
      @NonNull TextView tvDisplayName, @NonNull TextView tvMore) {
    // Each assignment stores the reference bind found; nothing is copied or re-resolved later, so
    // the fields stay tied to this root for the instance's lifetime.
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llMore = llMore;
    this.pctTask = pctTask;
    this.rlGrowth = rlGrowth;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvCurriculumCommentCount = tvCurriculumCommentCount;
    this.tvCurriculumCount = tvCurriculumCount;
    this.tvCurriculumFinishPersonCount = tvCurriculumFinishPersonCount;
    this.tvCurriculumFinishRate = tvCurriculumFinishRate;
    this.tvCurriculumLearnPersonCount = tvCurriculumLearnPersonCount;
    this.tvCurriculumLearnTime = tvCurriculumLearnTime;
    this.tvDisplayName = tvDisplayName;
    this.tvMore = tvMore;
  }

  /**
   * Returns the same LinearLayoutCompat that bind cast, for adding to a container or setting as
   * content.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterOverviewCurriculumDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes from the
    // resource are not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterOverviewCurriculumDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent; bind casts
    // and searches that root.
    View root = inflater.inflate(R.layout.layout_report_center_overview_curriculum_data, parent, false);
    if (attachToParent) {
      // This explicit add replaces attaching during inflation; it needs a non-null parent, or it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterOverviewCurriculumDataBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // The fourteen lookups run from iv_arrow_right through tv_more. Each one first sets id, so a
    // break leaves id at the failing view. For example, if tv_curriculum_count and tv_more are
    // both missing, the eight earlier lookups succeed, the ninth breaks and tv_curriculum_count is
    // reported.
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

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_comment_count;
      TextView tvCurriculumCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_count;
      TextView tvCurriculumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_finish_person_count;
      TextView tvCurriculumFinishPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumFinishPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_finish_rate;
      TextView tvCurriculumFinishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumFinishRate == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_learn_person_count;
      TextView tvCurriculumLearnPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumLearnPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_learn_time;
      TextView tvCurriculumLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; arguments follow the constructor's
      // parameter order exactly.
      return new LayoutReportCenterOverviewCurriculumDataBinding((LinearLayoutCompat) rootView,
          ivArrowRight, llAllTaskCountLayout, llMore, pctTask, rlGrowth, tvAllTaskCount,
          tvCurriculumCommentCount, tvCurriculumCount, tvCurriculumFinishPersonCount,
          tvCurriculumFinishRate, tvCurriculumLearnPersonCount, tvCurriculumLearnTime,
          tvDisplayName, tvMore);
    }
    // getResourceName expands the failing id into its resource name, so the message identifies
    // which of the fourteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
