/*
 * Holds typed references to the views of the statistics header layout, whose top view is a
 * ConstraintLayout: plain View slots for backgrounds, a progress view and a divider, plus text
 * views for scores, rates, tags, times and counts. Callers get an instance from inflate, which
 * builds the tree and passes it to bind, or from bind on a tree they already have. bind checks
 * each required id in turn and builds the object only when none is missing, so no field is ever
 * null once an instance exists; otherwise a NullPointerException naming the first absent id is
 * thrown.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseStatisticsHeaderBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; bind casts the given view to ConstraintLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget class under this id, and callers get
   * only View methods such as visibility, background and size; the other bg fields, progressView
   * and scoreDivider follow the same rule.
   */
  @NonNull
  public final View bgProgress;

  @NonNull
  public final View bgQualify;

  @NonNull
  public final View bgScore;

  @NonNull
  public final View bgUnfit;

  @NonNull
  public final View bgUnqualify;

  /**
   * Each text field is assigned from a lookup whose result type must match the view class in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final View progressView;

  @NonNull
  public final AppCompatTextView qualifiedTv;

  @NonNull
  public final View scoreDivider;

  @NonNull
  public final AppCompatTextView scoreRateTagTv;

  @NonNull
  public final AppCompatTextView scoreRateTv;

  @NonNull
  public final AppCompatTextView scoreRateUnitTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final TextView scoreUnitTv;

  @NonNull
  public final TextView ssMinTimeTv;

  @NonNull
  public final TextView ssTimeTv;

  @NonNull
  public final AppCompatTextView tagQualifyTv;

  @NonNull
  public final AppCompatTextView tagUnfitTv;

  @NonNull
  public final AppCompatTextView tagUnqualifyTv;

  @NonNull
  public final AppCompatTextView totalScoreTv;

  @NonNull
  public final AppCompatTextView unfitTv;

  @NonNull
  public final AppCompatTextView unqualifiedTv;

  /**
   * Only bind calls this, after every lookup returned a view, which is what keeps all fields
   * non-null; parameters follow the order in which bind collects them.
   */
  private LayoutCruiseStatisticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgProgress, @NonNull View bgQualify, @NonNull View bgScore,
      @NonNull View bgUnfit, @NonNull View bgUnqualify, @NonNull TextView commitTv,
      @NonNull TextView progressTv, @NonNull View progressView,
      @NonNull AppCompatTextView qualifiedTv, @NonNull View scoreDivider,
      @NonNull AppCompatTextView scoreRateTagTv, @NonNull AppCompatTextView scoreRateTv,
      @NonNull AppCompatTextView scoreRateUnitTv, @NonNull AppCompatTextView scoreTv,
      @NonNull TextView scoreUnitTv, @NonNull TextView ssMinTimeTv, @NonNull TextView ssTimeTv,
      @NonNull AppCompatTextView tagQualifyTv, @NonNull AppCompatTextView tagUnfitTv,
      @NonNull AppCompatTextView tagUnqualifyTv, @NonNull AppCompatTextView totalScoreTv,
      @NonNull AppCompatTextView unfitTv, @NonNull AppCompatTextView unqualifiedTv) {
    this.rootView = rootView;
    this.bgProgress = bgProgress;
    this.bgQualify = bgQualify;
    this.bgScore = bgScore;
    this.bgUnfit = bgUnfit;
    this.bgUnqualify = bgUnqualify;
    this.commitTv = commitTv;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.qualifiedTv = qualifiedTv;
    this.scoreDivider = scoreDivider;
    this.scoreRateTagTv = scoreRateTagTv;
    this.scoreRateTv = scoreRateTv;
    this.scoreRateUnitTv = scoreRateUnitTv;
    this.scoreTv = scoreTv;
    this.scoreUnitTv = scoreUnitTv;
    this.ssMinTimeTv = ssMinTimeTv;
    this.ssTimeTv = ssTimeTv;
    this.tagQualifyTv = tagQualifyTv;
    this.tagUnfitTv = tagUnfitTv;
    this.tagUnqualifyTv = tagUnqualifyTv;
    this.totalScoreTv = totalScoreTv;
    this.unfitTv = unfitTv;
    this.unqualifiedTv = unqualifiedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the root that depend on a parent are dropped and
   * the result is left detached for the caller to place.
   */
  @NonNull
  public static LayoutCruiseStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because LayoutInflater given true would return parent rather
    // than the header's own root, breaking the search and cast in bind; passing parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_cruise_statistics_header, parent, false);
    // parent.addView is called directly, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this block skips the return and lands on the throw, at which point id is the
    // id of the lookup that came back null.
    missingId: {
      id = R.id.bg_progress;
      View bgProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgProgress == null) {
        break missingId;
      }

      id = R.id.bg_qualify;
      View bgQualify = ViewBindings.findChildViewById(rootView, id);
      if (bgQualify == null) {
        break missingId;
      }

      id = R.id.bg_score;
      View bgScore = ViewBindings.findChildViewById(rootView, id);
      if (bgScore == null) {
        break missingId;
      }

      id = R.id.bg_unfit;
      View bgUnfit = ViewBindings.findChildViewById(rootView, id);
      if (bgUnfit == null) {
        break missingId;
      }

      id = R.id.bg_unqualify;
      View bgUnqualify = ViewBindings.findChildViewById(rootView, id);
      if (bgUnqualify == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      AppCompatTextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.score_divider;
      View scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.score_rate_tag_tv;
      AppCompatTextView scoreRateTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRateTagTv == null) {
        break missingId;
      }

      id = R.id.score_rate_tv;
      AppCompatTextView scoreRateTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRateTv == null) {
        break missingId;
      }

      id = R.id.score_rate_unit_tv;
      AppCompatTextView scoreRateUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRateUnitTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.score_unit_tv;
      TextView scoreUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnitTv == null) {
        break missingId;
      }

      id = R.id.ss_min_time_tv;
      TextView ssMinTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ssMinTimeTv == null) {
        break missingId;
      }

      id = R.id.ss_time_tv;
      TextView ssTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ssTimeTv == null) {
        break missingId;
      }

      id = R.id.tag_qualify_tv;
      AppCompatTextView tagQualifyTv = ViewBindings.findChildViewById(rootView, id);
      if (tagQualifyTv == null) {
        break missingId;
      }

      id = R.id.tag_unfit_tv;
      AppCompatTextView tagUnfitTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUnfitTv == null) {
        break missingId;
      }

      id = R.id.tag_unqualify_tv;
      AppCompatTextView tagUnqualifyTv = ViewBindings.findChildViewById(rootView, id);
      if (tagUnqualifyTv == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      AppCompatTextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      AppCompatTextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      id = R.id.unqualified_tv;
      AppCompatTextView unqualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedTv == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block; the unchecked cast means a
      // non-ConstraintLayout root throws ClassCastException here instead.
      return new LayoutCruiseStatisticsHeaderBinding((ConstraintLayout) rootView, bgProgress,
          bgQualify, bgScore, bgUnfit, bgUnqualify, commitTv, progressTv, progressView,
          qualifiedTv, scoreDivider, scoreRateTagTv, scoreRateTv, scoreRateUnitTv, scoreTv,
          scoreUnitTv, ssMinTimeTv, ssTimeTv, tagQualifyTv, tagUnfitTv, tagUnqualifyTv,
          totalScoreTv, unfitTv, unqualifiedTv);
    }
    // getResourceName turns the stored id into its full package:type/entry name, for example
    // ending in id/bg_score when bg_score is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never run, so when several ids are absent only the first
    // in the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
