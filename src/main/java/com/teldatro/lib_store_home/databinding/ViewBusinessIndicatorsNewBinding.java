/*
 * Binds the view_business_indicators_new layout to typed references, so callers reach its
 * thirty-five identified child views without doing their own lookups. Both inflate overloads
 * inflate the layout and hand the resulting root to bind. bind resolves every child id in a fixed
 * sequence and builds the binding only once all of them are found. Because the constructor is
 * private and bind is its only caller, every public field of a constructed instance is non-null.
 * The root is exposed through getRoot, and an instance holds nothing but these view references.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

/**
 * Instances come only from bind, either directly or through inflate; the fields point at the live
 * views inside that one inflated tree, so a binding is tied to the root it was built from.
 */
public final class ViewBusinessIndicatorsNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed to bind, cast to
   * LinearLayout, so bind fails with ClassCastException when the layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to the child with the matching id, for example clDayTarget to
   * R.id.cl_day_target; bind checks every one for null before the constructor runs, so none is
   * null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout clDayTarget;

  @NonNull
  public final ConstraintLayout clGuidePrice;

  @NonNull
  public final ConstraintLayout clMonthTarget;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ConstraintLayout clSaleAmount;

  @NonNull
  public final ConstraintLayout clUnitPrice;

  /**
   * The lookup result is assigned to a CircularProgress local in bind, so by Java's generic
   * casting an element with this id but a different class would fail there with ClassCastException
   * rather than with the missing-id error.
   */
  @NonNull
  public final CircularProgress cpCircleDayCompleteRate;

  @NonNull
  public final CircularProgress cpCircleMonthCompleteRate;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvCircleDayCompleteRate;

  @NonNull
  public final TextView tvCircleDayPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvCircleDayPreviousPeriodTitle;

  @NonNull
  public final TextView tvCircleMonthCompleteRate;

  @NonNull
  public final TextView tvCircleMonthPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvCircleMonthPreviousPeriodTitle;

  @NonNull
  public final TextView tvDayCircleCompleteRateTitle;

  @NonNull
  public final TextView tvDayCircleTargetTitle;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvGuidePricePreviousPeriod;

  @NonNull
  public final TextView tvGuidePricePreviousPeriodValue;

  @NonNull
  public final TextView tvGuidePriceTitle;

  @NonNull
  public final TextView tvMonthCircleCompleteRateTitle;

  @NonNull
  public final TextView tvMonthCircleTargetTitle;

  @NonNull
  public final TextView tvPreviousPeriod;

  @NonNull
  public final TextView tvPreviousPeriodTargetValue;

  @NonNull
  public final TextView tvPreviousPeriodTitle;

  @NonNull
  public final TextView tvPreviousPeriodValue;

  @NonNull
  public final TextView tvRankGuidePrice;

  @NonNull
  public final TextView tvRankUnitPrice;

  @NonNull
  public final TextView tvRankUnitSale;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleAmountTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUnitPriceTitle;

  /**
   * Performs no checks of its own and stores the references exactly as bind found them, which is
   * why it stays private and bind is the only caller.
   */
  private ViewBusinessIndicatorsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDayTarget, @NonNull ConstraintLayout clGuidePrice,
      @NonNull ConstraintLayout clMonthTarget, @NonNull ConstraintLayout clPlaceholder,
      @NonNull ConstraintLayout clSaleAmount, @NonNull ConstraintLayout clUnitPrice,
      @NonNull CircularProgress cpCircleDayCompleteRate,
      @NonNull CircularProgress cpCircleMonthCompleteRate, @NonNull LinearLayout llDetail,
      @NonNull TextView tvCircleDayCompleteRate,
      @NonNull TextView tvCircleDayPreviousPeriodCompleteRateValue,
      @NonNull TextView tvCircleDayPreviousPeriodTitle, @NonNull TextView tvCircleMonthCompleteRate,
      @NonNull TextView tvCircleMonthPreviousPeriodCompleteRateValue,
      @NonNull TextView tvCircleMonthPreviousPeriodTitle,
      @NonNull TextView tvDayCircleCompleteRateTitle, @NonNull TextView tvDayCircleTargetTitle,
      @NonNull TextView tvGuidePrice, @NonNull TextView tvGuidePricePreviousPeriod,
      @NonNull TextView tvGuidePricePreviousPeriodValue, @NonNull TextView tvGuidePriceTitle,
      @NonNull TextView tvMonthCircleCompleteRateTitle,
      @NonNull TextView tvMonthCircleTargetTitle, @NonNull TextView tvPreviousPeriod,
      @NonNull TextView tvPreviousPeriodTargetValue, @NonNull TextView tvPreviousPeriodTitle,
      @NonNull TextView tvPreviousPeriodValue, @NonNull TextView tvRankGuidePrice,
      @NonNull TextView tvRankUnitPrice, @NonNull TextView tvRankUnitSale,
      @NonNull TextView tvSaleAmount, @NonNull TextView tvSaleAmountTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvUnitPrice, @NonNull TextView tvUnitPriceTitle) {
    // Assignment order mirrors the parameter order; all fields are final, so a binding never
    // changes which view it points at after construction.
    this.rootView = rootView;
    this.clDayTarget = clDayTarget;
    this.clGuidePrice = clGuidePrice;
    this.clMonthTarget = clMonthTarget;
    this.clPlaceholder = clPlaceholder;
    this.clSaleAmount = clSaleAmount;
    this.clUnitPrice = clUnitPrice;
    this.cpCircleDayCompleteRate = cpCircleDayCompleteRate;
    this.cpCircleMonthCompleteRate = cpCircleMonthCompleteRate;
    this.llDetail = llDetail;
    this.tvCircleDayCompleteRate = tvCircleDayCompleteRate;
    this.tvCircleDayPreviousPeriodCompleteRateValue = tvCircleDayPreviousPeriodCompleteRateValue;
    this.tvCircleDayPreviousPeriodTitle = tvCircleDayPreviousPeriodTitle;
    this.tvCircleMonthCompleteRate = tvCircleMonthCompleteRate;
    this.tvCircleMonthPreviousPeriodCompleteRateValue = tvCircleMonthPreviousPeriodCompleteRateValue;
    this.tvCircleMonthPreviousPeriodTitle = tvCircleMonthPreviousPeriodTitle;
    this.tvDayCircleCompleteRateTitle = tvDayCircleCompleteRateTitle;
    this.tvDayCircleTargetTitle = tvDayCircleTargetTitle;
    this.tvGuidePrice = tvGuidePrice;
    this.tvGuidePricePreviousPeriod = tvGuidePricePreviousPeriod;
    this.tvGuidePricePreviousPeriodValue = tvGuidePricePreviousPeriodValue;
    this.tvGuidePriceTitle = tvGuidePriceTitle;
    this.tvMonthCircleCompleteRateTitle = tvMonthCircleCompleteRateTitle;
    this.tvMonthCircleTargetTitle = tvMonthCircleTargetTitle;
    this.tvPreviousPeriod = tvPreviousPeriod;
    this.tvPreviousPeriodTargetValue = tvPreviousPeriodTargetValue;
    this.tvPreviousPeriodTitle = tvPreviousPeriodTitle;
    this.tvPreviousPeriodValue = tvPreviousPeriodValue;
    this.tvRankGuidePrice = tvRankGuidePrice;
    this.tvRankUnitPrice = tvRankUnitPrice;
    this.tvRankUnitSale = tvRankUnitSale;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountTitle = tvSaleAmountTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout on every call, the view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a parent; LayoutInflater
   * then builds no layout parameters for the root from a parent, and the caller has to attach the
   * returned root itself.
   */
  @NonNull
  public static ViewBusinessIndicatorsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout parameters are created for
   * that parent type; attaching is always passed there as false and done afterwards by addView, so
   * the root is added at most once.
   */
  @NonNull
  public static ViewBusinessIndicatorsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_business_indicators_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when an id is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Any view passed here must contain all thirty-five ids with the expected view types and must
   * itself be a LinearLayout; otherwise an exception is thrown and no partial binding is returned.
   */
  @NonNull
  public static ViewBusinessIndicatorsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each lookup that returns null breaks out,
    // skipping the return, and control falls to the throw below with id still holding the id that
    // was not found.
    missingId: {
      // id is reassigned before every lookup so that after a break it names the exact view that
      // failed; when several ids are missing, only the first one in this sequence is reported.
      id = R.id.cl_day_target;
      ConstraintLayout clDayTarget = ViewBindings.findChildViewById(rootView, id);
      if (clDayTarget == null) {
        break missingId;
      }

      // For example, if cl_day_target is found but cl_guide_price is not, the break leaves id
      // equal to R.id.cl_guide_price and none of the later lookups run.
      id = R.id.cl_guide_price;
      ConstraintLayout clGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (clGuidePrice == null) {
        break missingId;
      }

      id = R.id.cl_month_target;
      ConstraintLayout clMonthTarget = ViewBindings.findChildViewById(rootView, id);
      if (clMonthTarget == null) {
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceholder == null) {
        break missingId;
      }

      id = R.id.cl_sale_amount;
      ConstraintLayout clSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (clSaleAmount == null) {
        break missingId;
      }

      id = R.id.cl_unit_price;
      ConstraintLayout clUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (clUnitPrice == null) {
        break missingId;
      }

      id = R.id.cp_circle_day_complete_rate;
      CircularProgress cpCircleDayCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (cpCircleDayCompleteRate == null) {
        break missingId;
      }

      id = R.id.cp_circle_month_complete_rate;
      CircularProgress cpCircleMonthCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (cpCircleMonthCompleteRate == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_circle_day_complete_rate;
      TextView tvCircleDayCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDayCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_circle_day_previous_period_complete_rate_value;
      TextView tvCircleDayPreviousPeriodCompleteRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDayPreviousPeriodCompleteRateValue == null) {
        break missingId;
      }

      id = R.id.tv_circle_day_previous_period_title;
      TextView tvCircleDayPreviousPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDayPreviousPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_circle_month_complete_rate;
      TextView tvCircleMonthCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMonthCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_circle_month_previous_period_complete_rate_value;
      TextView tvCircleMonthPreviousPeriodCompleteRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMonthPreviousPeriodCompleteRateValue == null) {
        break missingId;
      }

      id = R.id.tv_circle_month_previous_period_title;
      TextView tvCircleMonthPreviousPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMonthPreviousPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_circle_complete_rate_title;
      TextView tvDayCircleCompleteRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCircleCompleteRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_circle_target_title;
      TextView tvDayCircleTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCircleTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_price;
      TextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_guide_price_previous_period;
      TextView tvGuidePricePreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePricePreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_guide_price_previous_period_value;
      TextView tvGuidePricePreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePricePreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_guide_price_title;
      TextView tvGuidePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_circle_complete_rate_title;
      TextView tvMonthCircleCompleteRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCircleCompleteRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_circle_target_title;
      TextView tvMonthCircleTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCircleTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period;
      TextView tvPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriod == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_target_value;
      TextView tvPreviousPeriodTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_title;
      TextView tvPreviousPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_value;
      TextView tvPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_rank_guide_price;
      TextView tvRankGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_rank_unit_price;
      TextView tvRankUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_rank_unit_sale;
      TextView tvRankUnitSale = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUnitSale == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount_title;
      TextView tvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_title;
      TextView tvUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to LinearLayout happens
      // here, after all child checks, so a wrong root type shows up as ClassCastException rather
      // than as the missing-id error.
      return new ViewBusinessIndicatorsNewBinding((LinearLayout) rootView, clDayTarget,
          clGuidePrice, clMonthTarget, clPlaceholder, clSaleAmount, clUnitPrice,
          cpCircleDayCompleteRate, cpCircleMonthCompleteRate, llDetail, tvCircleDayCompleteRate,
          tvCircleDayPreviousPeriodCompleteRateValue, tvCircleDayPreviousPeriodTitle,
          tvCircleMonthCompleteRate, tvCircleMonthPreviousPeriodCompleteRateValue,
          tvCircleMonthPreviousPeriodTitle, tvDayCircleCompleteRateTitle, tvDayCircleTargetTitle,
          tvGuidePrice, tvGuidePricePreviousPeriod, tvGuidePricePreviousPeriodValue,
          tvGuidePriceTitle, tvMonthCircleCompleteRateTitle, tvMonthCircleTargetTitle,
          tvPreviousPeriod, tvPreviousPeriodTargetValue, tvPreviousPeriodTitle,
          tvPreviousPeriodValue, tvRankGuidePrice, tvRankUnitPrice, tvRankUnitSale, tvSaleAmount,
          tvSaleAmountTitle, tvTitle1, tvUnitPrice, tvUnitPriceTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so for the
    // cl_guide_price example the message ends in id/cl_guide_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever id is absent; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
