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
import com.teldatro.widget.SimpleProgressBar;

/**
 * Typed references to the views of view_business_indicators.
 */
public final class ViewBusinessIndicatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGuidePrice;

  @NonNull
  public final ConstraintLayout clSaleAmount;

  @NonNull
  public final ConstraintLayout clUnitPrice;

  @NonNull
  public final SimpleProgressBar spCompleteRate;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final TextView tvGuidePrice;

  @NonNull
  public final TextView tvGuidePricePreviousPeriodValue;

  @NonNull
  public final TextView tvPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvPreviousPeriodTargetValue;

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
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvUnitPrice;

  private ViewBusinessIndicatorsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGuidePrice, @NonNull ConstraintLayout clSaleAmount, @NonNull ConstraintLayout clUnitPrice, @NonNull SimpleProgressBar spCompleteRate, @NonNull TextView tvCompleteRate, @NonNull TextView tvGuidePrice, @NonNull TextView tvGuidePricePreviousPeriodValue, @NonNull TextView tvPreviousPeriodCompleteRateValue, @NonNull TextView tvPreviousPeriodTargetValue, @NonNull TextView tvPreviousPeriodValue, @NonNull TextView tvRankGuidePrice, @NonNull TextView tvRankUnitPrice, @NonNull TextView tvRankUnitSale, @NonNull TextView tvSaleAmount, @NonNull TextView tvTargetTitle, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.clGuidePrice = clGuidePrice;
    this.clSaleAmount = clSaleAmount;
    this.clUnitPrice = clUnitPrice;
    this.spCompleteRate = spCompleteRate;
    this.tvCompleteRate = tvCompleteRate;
    this.tvGuidePrice = tvGuidePrice;
    this.tvGuidePricePreviousPeriodValue = tvGuidePricePreviousPeriodValue;
    this.tvPreviousPeriodCompleteRateValue = tvPreviousPeriodCompleteRateValue;
    this.tvPreviousPeriodTargetValue = tvPreviousPeriodTargetValue;
    this.tvPreviousPeriodValue = tvPreviousPeriodValue;
    this.tvRankGuidePrice = tvRankGuidePrice;
    this.tvRankUnitPrice = tvRankUnitPrice;
    this.tvRankUnitSale = tvRankUnitSale;
    this.tvSaleAmount = tvSaleAmount;
    this.tvTargetTitle = tvTargetTitle;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_business_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_guide_price;
      ConstraintLayout clGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (clGuidePrice == null) {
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

      id = R.id.sp_complete_rate;
      SimpleProgressBar spCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (spCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_complete_rate;
      TextView tvCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_guide_price;
      TextView tvGuidePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePrice == null) {
        break missingId;
      }

      id = R.id.tv_guide_price_previous_period_value;
      TextView tvGuidePricePreviousPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePricePreviousPeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_previous_period_complete_rate_value;
      TextView tvPreviousPeriodCompleteRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodCompleteRateValue == null) {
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

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new ViewBusinessIndicatorsBinding((LinearLayout) rootView, clGuidePrice, clSaleAmount, clUnitPrice, spCompleteRate, tvCompleteRate, tvGuidePrice, tvGuidePricePreviousPeriodValue, tvPreviousPeriodCompleteRateValue, tvPreviousPeriodTargetValue, tvPreviousPeriodValue, tvRankGuidePrice, tvRankUnitPrice, tvRankUnitSale, tvSaleAmount, tvTargetTitle, tvUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
