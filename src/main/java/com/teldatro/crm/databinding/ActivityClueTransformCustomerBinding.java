/*
 * Binds the activity_clue_transform_customer layout, rooted at a RelativeLayout, to typed fields
 * for twenty-three views found by id. inflate builds the view tree from that layout and hands it
 * to bind. bind looks up each view under the root and passes all of them, with the root, to the
 * private constructor. Callers with an already inflated tree can call bind directly. A binding
 * exists only when every lookup succeeded; otherwise bind throws, so no caller ever holds a partly
 * filled binding. The fields are final and point into one tree, so a newly inflated tree needs a
 * new binding.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and set exactly once there.
 */
public final class ActivityClueTransformCustomerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final LinearLayout crmBottomBtn;

  /**
   * The thirteen CrmItemView fields from itemAgentsIntermediaries to itemTaxpayer are separate
   * views, each found by its own item_ id rather than collected into a list.
   */
  @NonNull
  public final CrmItemView itemAgentsIntermediaries;

  @NonNull
  public final CrmItemView itemBrand;

  @NonNull
  public final CrmItemView itemChargePerson;

  @NonNull
  public final CrmItemView itemCity;

  @NonNull
  public final CrmItemView itemClueRemark;

  @NonNull
  public final CrmItemView itemCooperationState;

  @NonNull
  public final CrmItemView itemCustomerName;

  @NonNull
  public final CrmItemView itemCustomerType;

  @NonNull
  public final CrmItemView itemIndustry;

  @NonNull
  public final CrmItemView itemInternationalization;

  @NonNull
  public final CrmItemView itemProvince;

  @NonNull
  public final CrmItemView itemShopCount;

  @NonNull
  public final CrmItemView itemTaxpayer;

  @NonNull
  public final ImageView ivBack;

  /**
   * rbAssociateExistingCustomer and rbNewCustomer are bound as their own fields beside rgType; the
   * binding does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbAssociateExistingCustomer;

  @NonNull
  public final RadioButton rbNewCustomer;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Stores the references as given without any null check, relying on bind to have stopped before
   * this call if any lookup returned null.
   */
  private ActivityClueTransformCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull LinearLayout crmBottomBtn,
      @NonNull CrmItemView itemAgentsIntermediaries, @NonNull CrmItemView itemBrand,
      @NonNull CrmItemView itemChargePerson, @NonNull CrmItemView itemCity,
      @NonNull CrmItemView itemClueRemark, @NonNull CrmItemView itemCooperationState,
      @NonNull CrmItemView itemCustomerName, @NonNull CrmItemView itemCustomerType,
      @NonNull CrmItemView itemIndustry, @NonNull CrmItemView itemInternationalization,
      @NonNull CrmItemView itemProvince, @NonNull CrmItemView itemShopCount,
      @NonNull CrmItemView itemTaxpayer, @NonNull ImageView ivBack,
      @NonNull RadioButton rbAssociateExistingCustomer, @NonNull RadioButton rbNewCustomer,
      @NonNull RadioGroup rgType, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.crmBottomBtn = crmBottomBtn;
    this.itemAgentsIntermediaries = itemAgentsIntermediaries;
    this.itemBrand = itemBrand;
    this.itemChargePerson = itemChargePerson;
    this.itemCity = itemCity;
    this.itemClueRemark = itemClueRemark;
    this.itemCooperationState = itemCooperationState;
    this.itemCustomerName = itemCustomerName;
    this.itemCustomerType = itemCustomerType;
    this.itemIndustry = itemIndustry;
    this.itemInternationalization = itemInternationalization;
    this.itemProvince = itemProvince;
    this.itemShopCount = itemShopCount;
    this.itemTaxpayer = itemTaxpayer;
    this.ivBack = ivBack;
    this.rbAssociateExistingCustomer = rbAssociateExistingCustomer;
    this.rbNewCustomer = rbNewCustomer;
    this.rgType = rgType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, narrowed from View to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityClueTransformCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueTransformCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent is only used to build the root's
    // LayoutParams; attaching happens below with addView, so bind sees the same root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_clue_transform_customer, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueTransformCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the failed view; the
    // return at the end of the block means control reaches the code after it only through a break.
    missingId: {
      // Lookups run in field order and only the first missing view is reported: if cl_title is
      // found but crm_bottom_btn and v_divider are both absent, the block breaks at crm_bottom_btn
      // and v_divider is never searched.
      id = R.id.cl_title;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // what each null check below catches.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.crm_bottom_btn;
      LinearLayout crmBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (crmBottomBtn == null) {
        break missingId;
      }

      id = R.id.item_agents_intermediaries;
      CrmItemView itemAgentsIntermediaries = ViewBindings.findChildViewById(rootView, id);
      if (itemAgentsIntermediaries == null) {
        break missingId;
      }

      id = R.id.item_brand;
      CrmItemView itemBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand == null) {
        break missingId;
      }

      id = R.id.item_charge_person;
      CrmItemView itemChargePerson = ViewBindings.findChildViewById(rootView, id);
      if (itemChargePerson == null) {
        break missingId;
      }

      id = R.id.item_city;
      CrmItemView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_clue_remark;
      CrmItemView itemClueRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemClueRemark == null) {
        break missingId;
      }

      id = R.id.item_cooperation_state;
      CrmItemView itemCooperationState = ViewBindings.findChildViewById(rootView, id);
      if (itemCooperationState == null) {
        break missingId;
      }

      id = R.id.item_customer_name;
      CrmItemView itemCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerName == null) {
        break missingId;
      }

      id = R.id.item_customer_type;
      CrmItemView itemCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerType == null) {
        break missingId;
      }

      id = R.id.item_industry;
      CrmItemView itemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_internationalization;
      CrmItemView itemInternationalization = ViewBindings.findChildViewById(rootView, id);
      if (itemInternationalization == null) {
        break missingId;
      }

      id = R.id.item_province;
      CrmItemView itemProvince = ViewBindings.findChildViewById(rootView, id);
      if (itemProvince == null) {
        break missingId;
      }

      id = R.id.item_shop_count;
      CrmItemView itemShopCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopCount == null) {
        break missingId;
      }

      id = R.id.item_taxpayer;
      CrmItemView itemTaxpayer = ViewBindings.findChildViewById(rootView, id);
      if (itemTaxpayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_associate_existing_customer;
      RadioButton rbAssociateExistingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbAssociateExistingCustomer == null) {
        break missingId;
      }

      id = R.id.rb_new_customer;
      RadioButton rbNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbNewCustomer == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a different root type that still holds every view fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityClueTransformCustomerBinding((RelativeLayout) rootView, clTitle,
          crmBottomBtn, itemAgentsIntermediaries, itemBrand, itemChargePerson, itemCity,
          itemClueRemark, itemCooperationState, itemCustomerName, itemCustomerType, itemIndustry,
          itemInternationalization, itemProvince, itemShopCount, itemTaxpayer, ivBack,
          rbAssociateExistingCustomer, rbNewCustomer, rgType, tvCancel, tvConfirm, tvTitle,
          vDivider);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so a missing
    // iv_back yields a message ending in ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and callers are
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
