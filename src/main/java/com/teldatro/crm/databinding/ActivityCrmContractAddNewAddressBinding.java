/*
 * Binds the layout activity_crm_contract_add_new_address to seventeen required child views, which
 * are exposed as public final fields of their concrete types, several of them CrmItemView. Both
 * inflate overloads funnel into bind, which finds each view by ID under the given root, in a fixed
 * order. Only when all seventeen are found does bind build an instance through the private
 * constructor. A single absent view aborts with a NullPointerException naming it, so no partially
 * bound object can exist. The root must be a LinearLayout, and getRoot returns that same object.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;

public final class ActivityCrmContractAddNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputAddress;

  @NonNull
  public final CrmItemView itemArea;

  @NonNull
  public final CrmItemView itemDetailAddress;

  @NonNull
  public final CrmItemView itemExceptDeliverDate;

  @NonNull
  public final CrmItemView itemName;

  @NonNull
  public final CrmItemView itemPhone;

  @NonNull
  public final CrmItemView itemRemark;

  @NonNull
  public final CrmItemView itemShopName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlAddressCopy;

  @NonNull
  public final TextView tvAddressBoardArrow;

  @NonNull
  public final TextView tvAddressClear;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Eight share the type
   * CrmItemView and six share TextView, so swapping two of them would still compile but would
   * silently bind the wrong views.
   */
  private ActivityCrmContractAddNewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputAddress, @NonNull CrmItemView itemArea,
      @NonNull CrmItemView itemDetailAddress, @NonNull CrmItemView itemExceptDeliverDate,
      @NonNull CrmItemView itemName, @NonNull CrmItemView itemPhone,
      @NonNull CrmItemView itemRemark, @NonNull CrmItemView itemShopName,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlAddressCopy, @NonNull TextView tvAddressBoardArrow,
      @NonNull TextView tvAddressClear, @NonNull TextView tvAddressConfirm,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputAddress = etInputAddress;
    this.itemArea = itemArea;
    this.itemDetailAddress = itemDetailAddress;
    this.itemExceptDeliverDate = itemExceptDeliverDate;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.itemRemark = itemRemark;
    this.itemShopName = itemShopName;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rlAddressCopy = rlAddressCopy;
    this.tvAddressBoardArrow = tvAddressBoardArrow;
    this.tvAddressClear = tvAddressClear;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmContractAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmContractAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, which keeps the returned View equal to the
    // layout root. The parent, when given, only shapes the layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_crm_contract_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmContractAddNewAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // This ID is checked first, so when it is missing no other view is examined and it alone
      // appears in the error.
      id = R.id.et_input_address;
      EditText etInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInputAddress == null) {
        break missingId;
      }

      id = R.id.item_area;
      CrmItemView itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      id = R.id.item_detail_address;
      CrmItemView itemDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailAddress == null) {
        break missingId;
      }

      id = R.id.item_except_deliver_date;
      CrmItemView itemExceptDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (itemExceptDeliverDate == null) {
        break missingId;
      }

      id = R.id.item_name;
      CrmItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_phone;
      CrmItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_remark;
      CrmItemView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_shop_name;
      CrmItemView itemShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopName == null) {
        break missingId;
      }

      // R.id.iv_back is the same int in every layout of the module, but findChildViewById searches
      // only beneath rootView, so a view with that ID elsewhere cannot be picked up.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_address_copy;
      RelativeLayout rlAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_address_board_arrow;
      TextView tvAddressBoardArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBoardArrow == null) {
        break missingId;
      }

      id = R.id.tv_address_clear;
      TextView tvAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressClear == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Getting past this check means all seventeen lookups returned non-null views.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. This cast is the only
      // check that the root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityCrmContractAddNewAddressBinding((LinearLayout) rootView, etInputAddress,
          itemArea, itemDetailAddress, itemExceptDeliverDate, itemName, itemPhone, itemRemark,
          itemShopName, ivBack, llTop, rlAddressCopy, tvAddressBoardArrow, tvAddressClear,
          tvAddressConfirm, tvConfirm, tvReset, tvTitle);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
