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
 * Typed references to the views of view_business_indicators_new2.
 */
public final class ViewBusinessIndicatorsNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDayTarget;

  @NonNull
  public final ConstraintLayout clMonthTarget;

  @NonNull
  public final ConstraintLayout clSaleAmount;

  @NonNull
  public final ConstraintLayout clUnitPrice;

  @NonNull
  public final CircularProgress cpCircleDayCompleteRate;

  @NonNull
  public final CircularProgress cpCircleMonthCompleteRate;

  @NonNull
  public final TextView tvCircleDayCompleteRate;

  @NonNull
  public final TextView tvCircleDayPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvCircleMonthCompleteRate;

  @NonNull
  public final TextView tvCircleMonthPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvDayCircleCompleteRateTitle;

  @NonNull
  public final TextView tvDayCircleTargetTitle;

  @NonNull
  public final TextView tvMonthCircleCompleteRateTitle;

  @NonNull
  public final TextView tvMonthCircleTargetTitle;

  @NonNull
  public final TextView tvPreviousPeriodTargetValue;

  @NonNull
  public final TextView tvPreviousPeriodValue;

  @NonNull
  public final TextView tvRankUnitPrice;

  @NonNull
  public final TextView tvRankUnitSale;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvUnitPrice;

  private ViewBusinessIndicatorsNew2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDayTarget, @NonNull ConstraintLayout clMonthTarget, @NonNull ConstraintLayout clSaleAmount, @NonNull ConstraintLayout clUnitPrice, @NonNull CircularProgress cpCircleDayCompleteRate, @NonNull CircularProgress cpCircleMonthCompleteRate, @NonNull TextView tvCircleDayCompleteRate, @NonNull TextView tvCircleDayPreviousPeriodCompleteRateValue, @NonNull TextView tvCircleMonthCompleteRate, @NonNull TextView tvCircleMonthPreviousPeriodCompleteRateValue, @NonNull TextView tvDayCircleCompleteRateTitle, @NonNull TextView tvDayCircleTargetTitle, @NonNull TextView tvMonthCircleCompleteRateTitle, @NonNull TextView tvMonthCircleTargetTitle, @NonNull TextView tvPreviousPeriodTargetValue, @NonNull TextView tvPreviousPeriodValue, @NonNull TextView tvRankUnitPrice, @NonNull TextView tvRankUnitSale, @NonNull TextView tvSaleAmount, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.clDayTarget = clDayTarget;
    this.clMonthTarget = clMonthTarget;
    this.clSaleAmount = clSaleAmount;
    this.clUnitPrice = clUnitPrice;
    this.cpCircleDayCompleteRate = cpCircleDayCompleteRate;
    this.cpCircleMonthCompleteRate = cpCircleMonthCompleteRate;
    this.tvCircleDayCompleteRate = tvCircleDayCompleteRate;
    this.tvCircleDayPreviousPeriodCompleteRateValue = tvCircleDayPreviousPeriodCompleteRateValue;
    this.tvCircleMonthCompleteRate = tvCircleMonthCompleteRate;
    this.tvCircleMonthPreviousPeriodCompleteRateValue = tvCircleMonthPreviousPeriodCompleteRateValue;
    this.tvDayCircleCompleteRateTitle = tvDayCircleCompleteRateTitle;
    this.tvDayCircleTargetTitle = tvDayCircleTargetTitle;
    this.tvMonthCircleCompleteRateTitle = tvMonthCircleCompleteRateTitle;
    this.tvMonthCircleTargetTitle = tvMonthCircleTargetTitle;
    this.tvPreviousPeriodTargetValue = tvPreviousPeriodTargetValue;
    this.tvPreviousPeriodValue = tvPreviousPeriodValue;
    this.tvRankUnitPrice = tvRankUnitPrice;
    this.tvRankUnitSale = tvRankUnitSale;
    this.tvSaleAmount = tvSaleAmount;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessIndicatorsNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessIndicatorsNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_business_indicators_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessIndicatorsNew2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_day_target;
      ConstraintLayout clDayTarget = ViewBindings.findChildViewById(rootView, id);
      if (clDayTarget == null) {
        break missingId;
      }

      id = R.id.cl_month_target;
      ConstraintLayout clMonthTarget = ViewBindings.findChildViewById(rootView, id);
      if (clMonthTarget == null) {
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

      id = R.id.tv_previous_period_target_value;
      TextView tvPreviousPeriodTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_value;
      TextView tvPreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodValue == null) {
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

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new ViewBusinessIndicatorsNew2Binding((LinearLayout) rootView, clDayTarget, clMonthTarget, clSaleAmount, clUnitPrice, cpCircleDayCompleteRate, cpCircleMonthCompleteRate, tvCircleDayCompleteRate, tvCircleDayPreviousPeriodCompleteRateValue, tvCircleMonthCompleteRate, tvCircleMonthPreviousPeriodCompleteRateValue, tvDayCircleCompleteRateTitle, tvDayCircleTargetTitle, tvMonthCircleCompleteRateTitle, tvMonthCircleTargetTitle, tvPreviousPeriodTargetValue, tvPreviousPeriodValue, tvRankUnitPrice, tvRankUnitSale, tvSaleAmount, tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
