/*
 * Holds typed references to the views of the con_enterprise_bird_data_overview layout so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind directly on a root that is already
 * inflated. bind casts the root to ConstraintLayout and looks up each required child by its
 * generated id in a fixed order. It then either passes all of them to the private constructor or
 * throws as soon as one is missing. The resulting object is immutable: every field is final and
 * assigned once.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout this is.
 */
public final class ConEnterpriseBirdDataOverviewBinding implements ViewBinding {
  /**
   * The view bind received; returned by getRoot and always the same instance as conLearnOverview1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself cast to ConstraintLayout, so it and
   * getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout conLearnOverview1;

  @NonNull
  public final CircularPercentView cpvAvgScoreRate;

  @NonNull
  public final CircularPercentView cpvMysteryShoppingReportRate;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvAvgScoreRate;

  /**
   * The five numbered tvComparedLastMonth, tvComparedLastMonthText and tvPlus fields (suffixes 1
   * to 5) each map to the layout id with the same suffix, for example tvPlus3 to tv_plus_3, so
   * renumbering views in the layout must keep these in step.
   */
  @NonNull
  public final TextView tvComparedLastMonth1;

  @NonNull
  public final TextView tvComparedLastMonth2;

  @NonNull
  public final TextView tvComparedLastMonth3;

  @NonNull
  public final TextView tvComparedLastMonth4;

  @NonNull
  public final TextView tvComparedLastMonth5;

  @NonNull
  public final TextView tvComparedLastMonthText1;

  @NonNull
  public final TextView tvComparedLastMonthText2;

  @NonNull
  public final TextView tvComparedLastMonthText3;

  @NonNull
  public final TextView tvComparedLastMonthText4;

  @NonNull
  public final TextView tvComparedLastMonthText5;

  @NonNull
  public final TextView tvLearnOverview1Desc;

  @NonNull
  public final TextView tvMysteryShoppingReportNum;

  @NonNull
  public final TextView tvMysteryShoppingReportOkNum;

  @NonNull
  public final TextView tvMysteryShoppingReportRate;

  @NonNull
  public final TextView tvPlus1;

  @NonNull
  public final TextView tvPlus2;

  @NonNull
  public final TextView tvPlus3;

  @NonNull
  public final TextView tvPlus4;

  @NonNull
  public final TextView tvPlus5;

  /**
   * Private, so an instance only comes from bind, which passes a non-null view for every
   * parameter. Argument order must match this list exactly, because most parameters share the
   * TextView type and a swap would still compile while binding the wrong views.
   */
  private ConEnterpriseBirdDataOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview1, @NonNull CircularPercentView cpvAvgScoreRate,
      @NonNull CircularPercentView cpvMysteryShoppingReportRate, @NonNull ImageView imRightArrow1,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView tvAvgScore,
      @NonNull TextView tvAvgScoreRate, @NonNull TextView tvComparedLastMonth1,
      @NonNull TextView tvComparedLastMonth2, @NonNull TextView tvComparedLastMonth3,
      @NonNull TextView tvComparedLastMonth4, @NonNull TextView tvComparedLastMonth5,
      @NonNull TextView tvComparedLastMonthText1, @NonNull TextView tvComparedLastMonthText2,
      @NonNull TextView tvComparedLastMonthText3, @NonNull TextView tvComparedLastMonthText4,
      @NonNull TextView tvComparedLastMonthText5, @NonNull TextView tvLearnOverview1Desc,
      @NonNull TextView tvMysteryShoppingReportNum, @NonNull TextView tvMysteryShoppingReportOkNum,
      @NonNull TextView tvMysteryShoppingReportRate, @NonNull TextView tvPlus1,
      @NonNull TextView tvPlus2, @NonNull TextView tvPlus3, @NonNull TextView tvPlus4,
      @NonNull TextView tvPlus5) {
    this.rootView = rootView;
    this.conLearnOverview1 = conLearnOverview1;
    this.cpvAvgScoreRate = cpvAvgScoreRate;
    this.cpvMysteryShoppingReportRate = cpvMysteryShoppingReportRate;
    this.imRightArrow1 = imRightArrow1;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvAvgScore = tvAvgScore;
    this.tvAvgScoreRate = tvAvgScoreRate;
    this.tvComparedLastMonth1 = tvComparedLastMonth1;
    this.tvComparedLastMonth2 = tvComparedLastMonth2;
    this.tvComparedLastMonth3 = tvComparedLastMonth3;
    this.tvComparedLastMonth4 = tvComparedLastMonth4;
    this.tvComparedLastMonth5 = tvComparedLastMonth5;
    this.tvComparedLastMonthText1 = tvComparedLastMonthText1;
    this.tvComparedLastMonthText2 = tvComparedLastMonthText2;
    this.tvComparedLastMonthText3 = tvComparedLastMonthText3;
    this.tvComparedLastMonthText4 = tvComparedLastMonthText4;
    this.tvComparedLastMonthText5 = tvComparedLastMonthText5;
    this.tvLearnOverview1Desc = tvLearnOverview1Desc;
    this.tvMysteryShoppingReportNum = tvMysteryShoppingReportNum;
    this.tvMysteryShoppingReportOkNum = tvMysteryShoppingReportOkNum;
    this.tvMysteryShoppingReportRate = tvMysteryShoppingReportRate;
    this.tvPlus1 = tvPlus1;
    this.tvPlus2 = tvPlus2;
    this.tvPlus3 = tvPlus3;
    this.tvPlus4 = tvPlus4;
    this.tvPlus5 = tvPlus5;
  }

  /**
   * Returns the very view bind was given, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConEnterpriseBirdDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout params against
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConEnterpriseBirdDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attach is always false, so the parent only supplies layout params;
    // attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.con_enterprise_bird_data_overview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here; with parent null this call throws.
      parent.addView(root);
    }
    // The lookups run after addView, so if a child is missing the exception is thrown while the
    // root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ConEnterpriseBirdDataOverviewBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // The layout root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException before any child is checked.
      ConstraintLayout conLearnOverview1 = (ConstraintLayout) rootView;

      // Children are checked in this fixed order, so when several are missing the error names the
      // earliest: with tv_avg_score and tv_plus_1 both absent, the message names tv_avg_score.
      id = R.id.cpv_avg_score_rate;
      // findChildViewById has a generic return type, so a view found under this id but of another
      // class fails here with ClassCastException instead of reaching the missing-view error.
      CircularPercentView cpvAvgScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (cpvAvgScoreRate == null) {
        break missingId;
      }

      id = R.id.cpv_mystery_shopping_report_rate;
      CircularPercentView cpvMysteryShoppingReportRate = ViewBindings.findChildViewById(rootView, id);
      if (cpvMysteryShoppingReportRate == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      TextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_avg_score_rate;
      TextView tvAvgScoreRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScoreRate == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_1;
      TextView tvComparedLastMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_2;
      TextView tvComparedLastMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_3;
      TextView tvComparedLastMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonth3 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_4;
      TextView tvComparedLastMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonth4 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_5;
      TextView tvComparedLastMonth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonth5 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_text_1;
      TextView tvComparedLastMonthText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonthText1 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_text_2;
      TextView tvComparedLastMonthText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonthText2 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_text_3;
      TextView tvComparedLastMonthText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonthText3 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_text_4;
      TextView tvComparedLastMonthText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonthText4 == null) {
        break missingId;
      }

      id = R.id.tv_compared_last_month_text_5;
      TextView tvComparedLastMonthText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedLastMonthText5 == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_1_desc;
      TextView tvLearnOverview1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview1Desc == null) {
        break missingId;
      }

      id = R.id.tv_mystery_shopping_report_num;
      TextView tvMysteryShoppingReportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteryShoppingReportNum == null) {
        break missingId;
      }

      id = R.id.tv_mystery_shopping_report_ok_num;
      TextView tvMysteryShoppingReportOkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteryShoppingReportOkNum == null) {
        break missingId;
      }

      id = R.id.tv_mystery_shopping_report_rate;
      TextView tvMysteryShoppingReportRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMysteryShoppingReportRate == null) {
        break missingId;
      }

      id = R.id.tv_plus_1;
      TextView tvPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus1 == null) {
        break missingId;
      }

      id = R.id.tv_plus_2;
      TextView tvPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus2 == null) {
        break missingId;
      }

      id = R.id.tv_plus_3;
      TextView tvPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus3 == null) {
        break missingId;
      }

      id = R.id.tv_plus_4;
      TextView tvPlus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus4 == null) {
        break missingId;
      }

      id = R.id.tv_plus_5;
      TextView tvPlus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus5 == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as conLearnOverview1, which is why those
      // two fields hold the same view.
      return new ConEnterpriseBirdDataOverviewBinding((ConstraintLayout) rootView,
          conLearnOverview1, cpvAvgScoreRate, cpvMysteryShoppingReportRate, imRightArrow1, ll1,
          ll2, tvAvgScore, tvAvgScoreRate, tvComparedLastMonth1, tvComparedLastMonth2,
          tvComparedLastMonth3, tvComparedLastMonth4, tvComparedLastMonth5, tvComparedLastMonthText1,
          tvComparedLastMonthText2, tvComparedLastMonthText3, tvComparedLastMonthText4,
          tvComparedLastMonthText5, tvLearnOverview1Desc, tvMysteryShoppingReportNum,
          tvMysteryShoppingReportOkNum, tvMysteryShoppingReportRate, tvPlus1, tvPlus2, tvPlus3,
          tvPlus4, tvPlus5);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so a
    // missing tv_plus_5 yields a name ending in id/tv_plus_5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on every field: a binding is returned only when all
    // lookups succeed, never with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
