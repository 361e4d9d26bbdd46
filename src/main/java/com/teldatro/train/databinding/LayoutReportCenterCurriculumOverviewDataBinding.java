/*
 * Gives typed access to seven child views of layout_report_center_curriculum_overview_data under a
 * LinearLayoutCompat root, including a RatingBar from the app's own widgets package and several
 * text views. inflate inflates the layout and delegates to bind, and bind may also be applied to a
 * view inflated elsewhere. bind fetches the children in alphabetical order of their field names
 * and returns a binding only when all seven are found.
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

import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;

/**
 * This class was generated from one of the following layouts:
 * <ul>
 * <li>{@code R.layout.layout_report_center_curriculum_overview_data}</li>
 * </ul>
 */
public final class LayoutReportCenterCurriculumOverviewDataBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final RatingBar rbSatisfaction;

  @NonNull
  public final TextView tvCurriculumNewCount;

  @NonNull
  public final TextView tvCurriculumScore;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvMore;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so every field is non-null for
   * the life of the object.
   */
  private LayoutReportCenterCurriculumOverviewDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llMore,
      @NonNull RatingBar rbSatisfaction, @NonNull TextView tvCurriculumNewCount,
      @NonNull TextView tvCurriculumScore, @NonNull TextView tvDisplayName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llMore = llMore;
    this.rbSatisfaction = rbSatisfaction;
    this.tvCurriculumNewCount = tvCurriculumNewCount;
    this.tvCurriculumScore = tvCurriculumScore;
    this.tvDisplayName = tvDisplayName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root belongs to no
   * container.
   */
  @NonNull
  public static LayoutReportCenterCurriculumOverviewDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterCurriculumOverviewDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because the inflater would
    // otherwise return the parent, and bind would receive the parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.layout_report_center_curriculum_overview_data, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterCurriculumOverviewDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when one returns null the break leaves id naming that
    // view. For example, if tv_curriculum_score is absent, the first four lookups succeed and the
    // message reports tv_curriculum_score.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rb_satisfaction;
      // This is com.teldatro.train.widgets.RatingBar. The layout must declare that class, or this
      // assignment throws ClassCastException.
      RatingBar rbSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rbSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_new_count;
      TextView tvCurriculumNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumNewCount == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_score;
      TextView tvCurriculumScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumScore == null) {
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

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutReportCenterCurriculumOverviewDataBinding((LinearLayoutCompat) rootView,
          ivArrowRight, llMore, rbSatisfaction, tvCurriculumNewCount, tvCurriculumScore,
          tvDisplayName, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
