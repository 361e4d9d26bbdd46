/*
 * Wraps the view_business_indicators2 layout in twenty typed child references plus its
 * LinearLayout root. Both inflate overloads parse the layout and pass the root to bind, which
 * looks up each child by id in a fixed order and stops at the first one not found. Only when all
 * twenty are present does it call the private constructor, which stores them in matching fields;
 * otherwise it throws NullPointerException naming the missing id. Callers get a fully populated
 * binding or an exception, never one with null fields.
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
import com.teldatro.widget.SimpleProgressBar;

public final class ViewBusinessIndicators2Binding implements ViewBinding {
  /**
   * The LinearLayout the layout inflates to; getRoot returns this same object, and bind searches
   * its descendants for every child below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSaleAmount;

  @NonNull
  public final ConstraintLayout clUnitPrice;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * SimpleProgressBar is a project widget; the view with id sp_complete_rate must be that type or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleProgressBar spCompleteRate;

  @NonNull
  public final TextView tvCompleteRate;

  @NonNull
  public final TextView tvCompleteRateTitle;

  @NonNull
  public final TextView tvPreviousPeriod;

  @NonNull
  public final TextView tvPreviousPeriodCompleteRateValue;

  @NonNull
  public final TextView tvPreviousPeriodTargetValue;

  @NonNull
  public final TextView tvPreviousPeriodTitle;

  @NonNull
  public final TextView tvPreviousPeriodTitle2;

  @NonNull
  public final TextView tvPreviousPeriodValue;

  @NonNull
  public final TextView tvRankUnitPrice;

  @NonNull
  public final TextView tvRankUnitSale;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleAmountTitle;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUnitPriceTitle;

  /**
   * Sixteen of the twenty child parameters are TextView, so swapping two of them in the call from
   * bind would compile and silently bind the wrong views; arguments must follow this parameter
   * order exactly.
   */
  private ViewBusinessIndicators2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSaleAmount, @NonNull ConstraintLayout clUnitPrice,
      @NonNull LinearLayout llDetail, @NonNull SimpleProgressBar spCompleteRate,
      @NonNull TextView tvCompleteRate, @NonNull TextView tvCompleteRateTitle,
      @NonNull TextView tvPreviousPeriod, @NonNull TextView tvPreviousPeriodCompleteRateValue,
      @NonNull TextView tvPreviousPeriodTargetValue, @NonNull TextView tvPreviousPeriodTitle,
      @NonNull TextView tvPreviousPeriodTitle2, @NonNull TextView tvPreviousPeriodValue,
      @NonNull TextView tvRankUnitPrice, @NonNull TextView tvRankUnitSale,
      @NonNull TextView tvSaleAmount, @NonNull TextView tvSaleAmountTitle,
      @NonNull TextView tvTargetTitle, @NonNull TextView tvTitle1, @NonNull TextView tvUnitPrice,
      @NonNull TextView tvUnitPriceTitle) {
    this.rootView = rootView;
    this.clSaleAmount = clSaleAmount;
    this.clUnitPrice = clUnitPrice;
    this.llDetail = llDetail;
    this.spCompleteRate = spCompleteRate;
    this.tvCompleteRate = tvCompleteRate;
    this.tvCompleteRateTitle = tvCompleteRateTitle;
    this.tvPreviousPeriod = tvPreviousPeriod;
    this.tvPreviousPeriodCompleteRateValue = tvPreviousPeriodCompleteRateValue;
    this.tvPreviousPeriodTargetValue = tvPreviousPeriodTargetValue;
    this.tvPreviousPeriodTitle = tvPreviousPeriodTitle;
    this.tvPreviousPeriodTitle2 = tvPreviousPeriodTitle2;
    this.tvPreviousPeriodValue = tvPreviousPeriodValue;
    this.tvRankUnitPrice = tvRankUnitPrice;
    this.tvRankUnitSale = tvRankUnitSale;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountTitle = tvSaleAmountTitle;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessIndicators2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessIndicators2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params here,
    // and attachToParent true adds the view by hand below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_business_indicators2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessIndicators2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, whichever lookup fails, it still holds that
    // child's id when control reaches the error after the block.
    int id;
    // Lookups run in the order of this block, so when several children are absent only the
    // earliest in this order is reported; each lookup is a separate search of the view tree.
    missingId: {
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

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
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

      id = R.id.tv_complete_rate_title;
      TextView tvCompleteRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous_period;
      TextView tvPreviousPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriod == null) {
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

      id = R.id.tv_previous_period_title;
      TextView tvPreviousPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodTitle == null) {
        break missingId;
      }

      // Resource ids with a trailing _2 or _1, such as tv_previous_period_title_2 and tv_title_1,
      // map to fields without the underscore, tvPreviousPeriodTitle2 and tvTitle1.
      id = R.id.tv_previous_period_title_2;
      TextView tvPreviousPeriodTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPeriodTitle2 == null) {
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

      id = R.id.tv_sale_amount_title;
      TextView tvSaleAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_title;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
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

      // Reached only after all twenty lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, and another root type throws ClassCastException here.
      return new ViewBusinessIndicators2Binding((LinearLayout) rootView, clSaleAmount, clUnitPrice,
          llDetail, spCompleteRate, tvCompleteRate, tvCompleteRateTitle, tvPreviousPeriod,
          tvPreviousPeriodCompleteRateValue, tvPreviousPeriodTargetValue, tvPreviousPeriodTitle,
          tvPreviousPeriodTitle2, tvPreviousPeriodValue, tvRankUnitPrice, tvRankUnitSale,
          tvSaleAmount, tvSaleAmountTitle, tvTargetTitle, tvTitle1, tvUnitPrice, tvUnitPriceTitle);
    }
    // Example: if the first ten children are found but tv_previous_period_title_2 is not, the
    // break leaves id at R.id.tv_previous_period_title_2, so its resource name is added to the
    // message and the remaining nine ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
