/*
 * Inflates or wraps the shop settings layout and exposes its 35 child views, looked up by id, as
 * typed, non-null final fields. Both inflate overloads lead into bind. bind looks each view up in
 * a fixed order and either builds the binding through the private constructor or throws as soon as
 * one lookup returns null. Callers therefore get a fully populated object or an exception, never a
 * partial one. The binding keeps no other state, and each field is assigned once, in the
 * constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

/**
 * Instances come only from bind, since the constructor is private, so holding a reference means
 * every listed view was found under the root.
 */
public final class ActivityShopSettingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind fills it by casting the passed view, so the
   * layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingButton addressSettingButton;

  @NonNull
  public final SettingButton closeShopTime;

  @NonNull
  public final SettingButton enterpriseSettingButton;

  @NonNull
  public final ImageView ivArrowSettingBusinessTime;

  @NonNull
  public final ImageView ivEmailSettingArrow;

  @NonNull
  public final ImageView ivShopBusinessTime;

  @NonNull
  public final ImageView ivStopStore;

  @NonNull
  public final LinearLayout llEmailSetting;

  @NonNull
  public final LinearLayout llEmailSettingContent;

  @NonNull
  public final SettingButton monthRentSettingButton;

  @NonNull
  public final SettingButton openDateSettingButton;

  @NonNull
  public final SettingButton prioritySettingButton;

  @NonNull
  public final ConstraintLayout rlBusinessTime;

  @NonNull
  public final RelativeLayout rlCloseDownTimeLayout;

  /**
   * Only the list view itself is bound here. The binding sets no adapter or layout manager, so
   * code holding it must supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvShopBusinessTime;

  @NonNull
  public final SettingButton shopFranchiseeButton;

  @NonNull
  public final SettingButton shopRentRemind;

  @NonNull
  public final SettingButton shopSettingBarcode;

  @NonNull
  public final SettingButton shopSettingButton;

  @NonNull
  public final SettingButton shopSettingButtonStoreManage;

  @NonNull
  public final SettingButton shopSettingNameBtn;

  @NonNull
  public final SettingButton shopSettingPlanView;

  @NonNull
  public final SettingButton shopSettingReasonBtn;

  @NonNull
  public final SettingButton shopSettingStateBtn;

  /**
   * This is the only field typed SettingView; the others of this family are SettingButton. The
   * lookup in bind casts to this type, so the view at that id must be a SettingView or a subclass.
   */
  @NonNull
  public final SettingView shopSettingTop;

  @NonNull
  public final SettingButton shopSetttingMoreInfo;

  @NonNull
  public final SettingButton shopSetttingTest;

  @NonNull
  public final SettingButton staffNumSettingButton;

  @NonNull
  public final SettingButton storeAreaSettingButton;

  @NonNull
  public final TextView tvCloseDownEndTime;

  @NonNull
  public final TextView tvCloseDownStartTime;

  @NonNull
  public final TextView tvEmailSettingValue;

  @NonNull
  public final TextView tvShopBusinessTimeTitle;

  @NonNull
  public final TextView tvStoreRentTime;

  @NonNull
  public final SettingButton validityDateSettingButton;

  /**
   * Stores each argument unchanged. Many parameters share the SettingButton type, so if two
   * arguments were swapped in the call from bind, the code would still compile but the fields
   * would point at the wrong views.
   */
  private ActivityShopSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingButton addressSettingButton, @NonNull SettingButton closeShopTime,
      @NonNull SettingButton enterpriseSettingButton, @NonNull ImageView ivArrowSettingBusinessTime,
      @NonNull ImageView ivEmailSettingArrow, @NonNull ImageView ivShopBusinessTime,
      @NonNull ImageView ivStopStore, @NonNull LinearLayout llEmailSetting,
      @NonNull LinearLayout llEmailSettingContent, @NonNull SettingButton monthRentSettingButton,
      @NonNull SettingButton openDateSettingButton, @NonNull SettingButton prioritySettingButton,
      @NonNull ConstraintLayout rlBusinessTime, @NonNull RelativeLayout rlCloseDownTimeLayout,
      @NonNull RecyclerView rvShopBusinessTime, @NonNull SettingButton shopFranchiseeButton,
      @NonNull SettingButton shopRentRemind, @NonNull SettingButton shopSettingBarcode,
      @NonNull SettingButton shopSettingButton, @NonNull SettingButton shopSettingButtonStoreManage,
      @NonNull SettingButton shopSettingNameBtn, @NonNull SettingButton shopSettingPlanView,
      @NonNull SettingButton shopSettingReasonBtn, @NonNull SettingButton shopSettingStateBtn,
      @NonNull SettingView shopSettingTop, @NonNull SettingButton shopSetttingMoreInfo,
      @NonNull SettingButton shopSetttingTest, @NonNull SettingButton staffNumSettingButton,
      @NonNull SettingButton storeAreaSettingButton, @NonNull TextView tvCloseDownEndTime,
      @NonNull TextView tvCloseDownStartTime, @NonNull TextView tvEmailSettingValue,
      @NonNull TextView tvShopBusinessTimeTitle, @NonNull TextView tvStoreRentTime,
      @NonNull SettingButton validityDateSettingButton) {
    // No null checks run here. The non-null guarantee comes from bind, which rejects every null
    // before calling this constructor.
    this.rootView = rootView;
    this.addressSettingButton = addressSettingButton;
    this.closeShopTime = closeShopTime;
    this.enterpriseSettingButton = enterpriseSettingButton;
    this.ivArrowSettingBusinessTime = ivArrowSettingBusinessTime;
    this.ivEmailSettingArrow = ivEmailSettingArrow;
    this.ivShopBusinessTime = ivShopBusinessTime;
    this.ivStopStore = ivStopStore;
    this.llEmailSetting = llEmailSetting;
    this.llEmailSettingContent = llEmailSettingContent;
    this.monthRentSettingButton = monthRentSettingButton;
    this.openDateSettingButton = openDateSettingButton;
    this.prioritySettingButton = prioritySettingButton;
    this.rlBusinessTime = rlBusinessTime;
    this.rlCloseDownTimeLayout = rlCloseDownTimeLayout;
    this.rvShopBusinessTime = rvShopBusinessTime;
    this.shopFranchiseeButton = shopFranchiseeButton;
    this.shopRentRemind = shopRentRemind;
    this.shopSettingBarcode = shopSettingBarcode;
    this.shopSettingButton = shopSettingButton;
    this.shopSettingButtonStoreManage = shopSettingButtonStoreManage;
    this.shopSettingNameBtn = shopSettingNameBtn;
    this.shopSettingPlanView = shopSettingPlanView;
    this.shopSettingReasonBtn = shopSettingReasonBtn;
    this.shopSettingStateBtn = shopSettingStateBtn;
    this.shopSettingTop = shopSettingTop;
    this.shopSetttingMoreInfo = shopSetttingMoreInfo;
    this.shopSetttingTest = shopSetttingTest;
    this.staffNumSettingButton = staffNumSettingButton;
    this.storeAreaSettingButton = storeAreaSettingButton;
    this.tvCloseDownEndTime = tvCloseDownEndTime;
    this.tvCloseDownStartTime = tvCloseDownStartTime;
    this.tvEmailSettingValue = tvEmailSettingValue;
    this.tvShopBusinessTimeTitle = tvShopBusinessTimeTitle;
    this.tvStoreRentTime = tvStoreRentTime;
    this.validityDateSettingButton = validityDateSettingButton;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the three-argument overload never
   * reaches addView and the root comes back unattached.
   */
  @NonNull
  public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   * With false, parent may be null and only affects inflation.
   */
  @NonNull
  public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent still
    // supplies layout params for the root, and the inflater then returns the inflated root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_shop_setting, parent, false);
    // The view is added to the parent before bind runs, so if a lookup fails, the inflated root is
    // already in the parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout holding every id
   * below. findChildViewById searches the children of rootView and their descendants, not rootView
   * itself. If a view has a matching id but a different class, bind fails with a
   * ClassCastException at the assignment, not with the NullPointerException at the end.
   */
  @NonNull
  public static ActivityShopSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labelled block to the code after it. The return at the
    // block's end is the only exit with a result, and it is reached only after all 35 lookups
    // succeed.
    missingId: {
      id = R.id.address_setting_button;
      // The local's declared type drives the generic lookup, so the cast to SettingButton happens
      // on this assignment. Every later lookup follows the same pattern with its own type.
      SettingButton addressSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (addressSettingButton == null) {
        break missingId;
      }

      id = R.id.close_shop_time;
      SettingButton closeShopTime = ViewBindings.findChildViewById(rootView, id);
      if (closeShopTime == null) {
        break missingId;
      }

      id = R.id.enterprise_setting_button;
      SettingButton enterpriseSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseSettingButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_setting_business_time;
      ImageView ivArrowSettingBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSettingBusinessTime == null) {
        break missingId;
      }

      id = R.id.iv_email_setting_arrow;
      ImageView ivEmailSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop_business_time;
      ImageView ivShopBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (ivShopBusinessTime == null) {
        break missingId;
      }

      id = R.id.iv_stop_store;
      ImageView ivStopStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStopStore == null) {
        break missingId;
      }

      id = R.id.ll_email_setting;
      LinearLayout llEmailSetting = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSetting == null) {
        break missingId;
      }

      id = R.id.ll_email_setting_content;
      LinearLayout llEmailSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSettingContent == null) {
        break missingId;
      }

      id = R.id.month_rent_setting_button;
      SettingButton monthRentSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (monthRentSettingButton == null) {
        break missingId;
      }

      id = R.id.open_date_setting_button;
      SettingButton openDateSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (openDateSettingButton == null) {
        break missingId;
      }

      id = R.id.priority_setting_button;
      SettingButton prioritySettingButton = ViewBindings.findChildViewById(rootView, id);
      if (prioritySettingButton == null) {
        break missingId;
      }

      id = R.id.rl_business_time;
      ConstraintLayout rlBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (rlBusinessTime == null) {
        break missingId;
      }

      id = R.id.rl_close_down_time_layout;
      RelativeLayout rlCloseDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseDownTimeLayout == null) {
        break missingId;
      }

      id = R.id.rv_shop_business_time;
      RecyclerView rvShopBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (rvShopBusinessTime == null) {
        break missingId;
      }

      id = R.id.shop_franchisee_button;
      SettingButton shopFranchiseeButton = ViewBindings.findChildViewById(rootView, id);
      if (shopFranchiseeButton == null) {
        break missingId;
      }

      id = R.id.shop_rent_remind;
      SettingButton shopRentRemind = ViewBindings.findChildViewById(rootView, id);
      if (shopRentRemind == null) {
        break missingId;
      }

      id = R.id.shop_setting_barcode;
      SettingButton shopSettingBarcode = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingBarcode == null) {
        break missingId;
      }

      id = R.id.shop_setting_button;
      SettingButton shopSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingButton == null) {
        break missingId;
      }

      id = R.id.shop_setting_button_store_manage;
      SettingButton shopSettingButtonStoreManage = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingButtonStoreManage == null) {
        break missingId;
      }

      id = R.id.shop_setting_name_btn;
      SettingButton shopSettingNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingNameBtn == null) {
        break missingId;
      }

      id = R.id.shop_setting_plan_view;
      SettingButton shopSettingPlanView = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingPlanView == null) {
        break missingId;
      }

      id = R.id.shop_setting_reason_btn;
      SettingButton shopSettingReasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingReasonBtn == null) {
        break missingId;
      }

      id = R.id.shop_setting_state_btn;
      SettingButton shopSettingStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingStateBtn == null) {
        break missingId;
      }

      id = R.id.shop_setting_top;
      // Cast to SettingView here, unlike the SettingButton lookups around it.
      SettingView shopSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (shopSettingTop == null) {
        break missingId;
      }

      id = R.id.shop_settting_more_info;
      SettingButton shopSetttingMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopSetttingMoreInfo == null) {
        break missingId;
      }

      id = R.id.shop_settting_test;
      SettingButton shopSetttingTest = ViewBindings.findChildViewById(rootView, id);
      if (shopSetttingTest == null) {
        break missingId;
      }

      id = R.id.staff_num_setting_button;
      SettingButton staffNumSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (staffNumSettingButton == null) {
        break missingId;
      }

      id = R.id.store_area_setting_button;
      SettingButton storeAreaSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaSettingButton == null) {
        break missingId;
      }

      id = R.id.tv_close_down_end_time;
      TextView tvCloseDownEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDownEndTime == null) {
        break missingId;
      }

      id = R.id.tv_close_down_start_time;
      TextView tvCloseDownStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDownStartTime == null) {
        break missingId;
      }

      id = R.id.tv_email_setting_value;
      TextView tvEmailSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSettingValue == null) {
        break missingId;
      }

      id = R.id.tv_shop_business_time_title;
      TextView tvShopBusinessTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopBusinessTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_rent_time;
      TextView tvStoreRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRentTime == null) {
        break missingId;
      }

      id = R.id.validity_date_setting_button;
      // Last lookup. A view added to the layout is bound only if it gets a matching field,
      // constructor parameter and lookup step in this block.
      SettingButton validityDateSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (validityDateSettingButton == null) {
        break missingId;
      }

      // The root is cast only here, so a ViewGroup root of another class passes every lookup and
      // then fails at this point with a ClassCastException. Arguments must follow the
      // constructor's parameter order.
      return new ActivityShopSettingBinding((LinearLayout) rootView, addressSettingButton,
          closeShopTime, enterpriseSettingButton, ivArrowSettingBusinessTime, ivEmailSettingArrow,
          ivShopBusinessTime, ivStopStore, llEmailSetting, llEmailSettingContent,
          monthRentSettingButton, openDateSettingButton, prioritySettingButton, rlBusinessTime,
          rlCloseDownTimeLayout, rvShopBusinessTime, shopFranchiseeButton, shopRentRemind,
          shopSettingBarcode, shopSettingButton, shopSettingButtonStoreManage, shopSettingNameBtn,
          shopSettingPlanView, shopSettingReasonBtn, shopSettingStateBtn, shopSettingTop,
          shopSetttingMoreInfo, shopSetttingTest, staffNumSettingButton, storeAreaSettingButton,
          tvCloseDownEndTime, tvCloseDownStartTime, tvEmailSettingValue, tvShopBusinessTimeTitle,
          tvStoreRentTime, validityDateSettingButton);
    }
    // Reached only through a break, when id still holds the first id whose lookup returned null.
    // For example, if address_setting_button is found but close_shop_time and iv_stop_store are
    // both absent, id is the close_shop_time id and the message names only that one.
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout missing any expected view fails at bind time rather than
    // leaving null fields to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
