/*
 * Binds the item_business_period_container layout to public final fields. The layout is a
 * ConstraintLayout root holding a card, a remove icon, two text options inside a compat linear
 * layout, a nested RecyclerView, start and end date texts and a plain View. The inflate overloads
 * create the root and pass it to bind. bind looks up ten children in a fixed order and either
 * builds the instance through the private constructor or throws, naming the first missing id.
 * Because bind is the only caller of the constructor, no field of a returned binding is null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemBusinessPeriodContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBusinessRoot;

  @NonNull
  public final ImageView ivRemovePeriod;

  @NonNull
  public final LinearLayoutCompat rgSettingWay;

  @NonNull
  public final TextView rgSettingWayDay;

  @NonNull
  public final TextView rgSettingWayPeriod;

  @NonNull
  public final LinearLayoutCompat rlBusinessPeriodContainer;

  /**
   * Nested list; this binding sets neither its adapter nor its layout manager, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvBusinessPeriods;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Declared as a plain View, so any view class placed under view_disable satisfies the lookup.
   */
  @NonNull
  public final View viewDisable;

  private ItemBusinessPeriodContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBusinessRoot, @NonNull ImageView ivRemovePeriod,
      @NonNull LinearLayoutCompat rgSettingWay, @NonNull TextView rgSettingWayDay,
      @NonNull TextView rgSettingWayPeriod,
      @NonNull LinearLayoutCompat rlBusinessPeriodContainer,
      @NonNull RecyclerView rvBusinessPeriods, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.cvBusinessRoot = cvBusinessRoot;
    this.ivRemovePeriod = ivRemovePeriod;
    this.rgSettingWay = rgSettingWay;
    this.rgSettingWayDay = rgSettingWayDay;
    this.rgSettingWayPeriod = rgSettingWayPeriod;
    this.rlBusinessPeriodContainer = rlBusinessPeriodContainer;
    this.rvBusinessPeriods = rvBusinessPeriods;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPeriodContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPeriodContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return the parent instead of the item root.
    // Inflating detached and then calling addView keeps bind working on the item root, which it
    // needs.
    View root = inflater.inflate(R.layout.item_business_period_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind here makes a layout with a missing child fail at inflate time rather than on
    // first field access.
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPeriodContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several ids are absent the error names the earliest. For
    // example, with both cv_business_root and view_disable missing, the message reports
    // cv_business_root.
    missingId: {
      id = R.id.cv_business_root;
      CardView cvBusinessRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvBusinessRoot == null) {
        break missingId;
      }

      id = R.id.iv_remove_period;
      ImageView ivRemovePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePeriod == null) {
        break missingId;
      }

      id = R.id.rg_setting_way;
      LinearLayoutCompat rgSettingWay = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingWay == null) {
        break missingId;
      }

      id = R.id.rg_setting_way_day;
      TextView rgSettingWayDay = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingWayDay == null) {
        break missingId;
      }

      id = R.id.rg_setting_way_period;
      TextView rgSettingWayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingWayPeriod == null) {
        break missingId;
      }

      id = R.id.rl_business_period_container;
      LinearLayoutCompat rlBusinessPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessPeriodContainer == null) {
        break missingId;
      }

      id = R.id.rv_business_periods;
      RecyclerView rvBusinessPeriods = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessPeriods == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, not the missing-view error.
      return new ItemBusinessPeriodContainerBinding((ConstraintLayout) rootView, cvBusinessRoot,
          ivRemovePeriod, rgSettingWay, rgSettingWayDay, rgSettingWayPeriod, rlBusinessPeriodContainer,
          rvBusinessPeriods, tvEndDate, tvStartDate, viewDisable);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into a package-qualified name, so for tv_end_date the message ends in
    // id/tv_end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
