/*
 * Binds the con_learn_overview_2 layout, which has the same shape as the first learn overview but
 * uses training-plan ids. The inflate methods load it and pass the root to bind. bind casts that
 * root to ConstraintLayout, looks up six required children by id in a fixed order and builds the
 * immutable binding, or throws naming the first child it cannot find. conLearnOverview2 is the
 * root view itself, not a separate child.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConLearnOverview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by bind with the cast root, so it is always the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conLearnOverview2;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final LinearLayout linTrainingPlanStatisticsDetail;

  @NonNull
  public final TextView tvLearnOverview2Desc;

  @NonNull
  public final TextView tvLearnOverviewTrainingPlanStatisticsAddCount;

  @NonNull
  public final TextView tvLearnOverviewTrainingPlanStatisticsCoverCount;

  @NonNull
  public final TextView tvLearnOverviewTrainingPlanStatisticsFinishCount;

  /**
   * Private, so instances come only from bind, which hands over a non-null view for each
   * parameter. The add, cover and finish TextViews share a type, so their order here and in bind
   * must match or the wrong views get bound.
   */
  private ConLearnOverview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview2, @NonNull ImageView imRightArrow2,
      @NonNull LinearLayout linTrainingPlanStatisticsDetail, @NonNull TextView tvLearnOverview2Desc,
      @NonNull TextView tvLearnOverviewTrainingPlanStatisticsAddCount,
      @NonNull TextView tvLearnOverviewTrainingPlanStatisticsCoverCount,
      @NonNull TextView tvLearnOverviewTrainingPlanStatisticsFinishCount) {
    this.rootView = rootView;
    this.conLearnOverview2 = conLearnOverview2;
    this.imRightArrow2 = imRightArrow2;
    this.linTrainingPlanStatisticsDetail = linTrainingPlanStatisticsDetail;
    this.tvLearnOverview2Desc = tvLearnOverview2Desc;
    this.tvLearnOverviewTrainingPlanStatisticsAddCount = tvLearnOverviewTrainingPlanStatisticsAddCount;
    this.tvLearnOverviewTrainingPlanStatisticsCoverCount = tvLearnOverviewTrainingPlanStatisticsCoverCount;
    this.tvLearnOverviewTrainingPlanStatisticsFinishCount = tvLearnOverviewTrainingPlanStatisticsFinishCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLearnOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and its layout attributes are not turned into
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only shapes the layout params, and the addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.con_learn_overview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the root remains in parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview2Binding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // before the child lookups start.
      ConstraintLayout conLearnOverview2 = (ConstraintLayout) rootView;

      // The first failing lookup ends the search: with tv_learn_overview_2_desc and the finish
      // count view both absent, the error names tv_learn_overview_2_desc.
      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      id = R.id.lin_training_plan_statistics_detail;
      LinearLayout linTrainingPlanStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (linTrainingPlanStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_2_desc;
      TextView tvLearnOverview2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview2Desc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_training_plan_statistics_add_count;
      TextView tvLearnOverviewTrainingPlanStatisticsAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTrainingPlanStatisticsAddCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_training_plan_statistics_cover_count;
      TextView tvLearnOverviewTrainingPlanStatisticsCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTrainingPlanStatisticsCoverCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_training_plan_statistics_finish_count;
      TextView tvLearnOverviewTrainingPlanStatisticsFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTrainingPlanStatisticsFinishCount == null) {
        break missingId;
      }

      return new ConLearnOverview2Binding((ConstraintLayout) rootView, conLearnOverview2,
          imRightArrow2, linTrainingPlanStatisticsDetail, tvLearnOverview2Desc,
          tvLearnOverviewTrainingPlanStatisticsAddCount,
          tvLearnOverviewTrainingPlanStatisticsCoverCount,
          tvLearnOverviewTrainingPlanStatisticsFinishCount);
    }
    // Converts the int id into its package:id/entry name so the message shows which view the
    // layout lacks; throwing here means a binding with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
