/*
 * Gives typed access to the views of the con_learn_overview_3 layout: a root ConstraintLayout
 * holding an arrow image, a linear container and four text views. Callers either inflate the
 * layout, which passes the new root straight to bind, or hand an existing root to bind themselves.
 * bind finds each required child by id in a fixed order and builds the instance through the
 * private constructor only when all six are present. Otherwise it throws, naming the first id it
 * could not find.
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

public final class ConLearnOverview3Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object here and to conLearnOverview3, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLearnOverview3;

  @NonNull
  public final ImageView imRightArrow3;

  @NonNull
  public final LinearLayout linTrainingPlanStatisticsDetail;

  @NonNull
  public final TextView tvLearnOverview3Desc;

  @NonNull
  public final TextView tvLearnOverviewCurriculumStatisticsAddCount;

  @NonNull
  public final TextView tvLearnOverviewCurriculumStatisticsSelfLearnCount;

  @NonNull
  public final TextView tvLearnOverviewCurriculumStatisticsTime;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor itself only stores references.
   */
  private ConLearnOverview3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview3, @NonNull ImageView imRightArrow3,
      @NonNull LinearLayout linTrainingPlanStatisticsDetail,
      @NonNull TextView tvLearnOverview3Desc,
      @NonNull TextView tvLearnOverviewCurriculumStatisticsAddCount,
      @NonNull TextView tvLearnOverviewCurriculumStatisticsSelfLearnCount,
      @NonNull TextView tvLearnOverviewCurriculumStatisticsTime) {
    this.rootView = rootView;
    this.conLearnOverview3 = conLearnOverview3;
    this.imRightArrow3 = imRightArrow3;
    this.linTrainingPlanStatisticsDetail = linTrainingPlanStatisticsDetail;
    this.tvLearnOverview3Desc = tvLearnOverview3Desc;
    this.tvLearnOverviewCurriculumStatisticsAddCount = tvLearnOverviewCurriculumStatisticsAddCount;
    this.tvLearnOverviewCurriculumStatisticsSelfLearnCount = tvLearnOverviewCurriculumStatisticsSelfLearnCount;
    this.tvLearnOverviewCurriculumStatisticsTime = tvLearnOverviewCurriculumStatisticsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no parent to build
   * LayoutParams from.
   */
  @NonNull
  public static ConLearnOverview3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the new root; the parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.con_learn_overview_3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here;
      // with false, a null parent is accepted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast, not looked up; a root of any other type fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout conLearnOverview3 = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was
      // missing; the checks run in this order, so if the arrow and the description are both
      // absent, the arrow's id is reported.
      id = R.id.im_right_arrow_3;
      ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow3 == null) {
        break missingId;
      }

      id = R.id.lin_training_plan_statistics_detail;
      LinearLayout linTrainingPlanStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (linTrainingPlanStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_3_desc;
      TextView tvLearnOverview3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview3Desc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_curriculum_statistics_add_count;
      TextView tvLearnOverviewCurriculumStatisticsAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCurriculumStatisticsAddCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_curriculum_statistics_self_learn_count;
      TextView tvLearnOverviewCurriculumStatisticsSelfLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCurriculumStatisticsSelfLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_curriculum_statistics_time;
      TextView tvLearnOverviewCurriculumStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCurriculumStatisticsTime == null) {
        break missingId;
      }

      return new ConLearnOverview3Binding((ConstraintLayout) rootView, conLearnOverview3,
          imRightArrow3, linTrainingPlanStatisticsDetail, tvLearnOverview3Desc,
          tvLearnOverviewCurriculumStatisticsAddCount,
          tvLearnOverviewCurriculumStatisticsSelfLearnCount,
          tvLearnOverviewCurriculumStatisticsTime);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in something
    // like :id/im_right_arrow_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
