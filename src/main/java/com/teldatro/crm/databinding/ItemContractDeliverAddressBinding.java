/*
 * Binds the deliver-address item layout, whose top view is a RelativeLayout, exposing two image
 * views, two LinearLayouts and thirteen text views as typed final fields. inflate builds the tree
 * and passes it to bind, which resolves all seventeen children in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the RelativeLayout itself,
 * while ll_root is a separate child found by id, so the two must not be confused when changing the
 * item's appearance.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemContractDeliverAddressBinding implements ViewBinding {
  /**
   * Unlike the other item bindings here, the top view is a RelativeLayout, so getRoot and the cast
   * in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llOperateLayout;

  /**
   * Typed as LinearLayout, so it cannot be the RelativeLayout root. It is a separate view inside
   * the tree.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddGoods;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvApplyDeliver;

  @NonNull
  public final TextView tvCancelApply;

  @NonNull
  public final TextView tvCancelDeliver;

  @NonNull
  public final TextView tvCancelReturn;

  @NonNull
  public final TextView tvDeliverDate;

  @NonNull
  public final TextView tvExceptDeliverDate;

  @NonNull
  public final TextView tvPreDeliver;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seventeen lookups returned non-null. Arguments are matched by
   * position, so their order must match the parameter list exactly when views are added or
   * removed.
   */
  private ItemContractDeliverAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llOperateLayout, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAddGoods, @NonNull TextView tvAddress, @NonNull TextView tvAllPrice,
      @NonNull TextView tvApplyDeliver, @NonNull TextView tvCancelApply,
      @NonNull TextView tvCancelDeliver, @NonNull TextView tvCancelReturn,
      @NonNull TextView tvDeliverDate, @NonNull TextView tvExceptDeliverDate,
      @NonNull TextView tvPreDeliver, @NonNull TextView tvStatus, @NonNull TextView tvStoreName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llOperateLayout = llOperateLayout;
    this.llRoot = llRoot;
    this.tvAddGoods = tvAddGoods;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvApplyDeliver = tvApplyDeliver;
    this.tvCancelApply = tvCancelApply;
    this.tvCancelDeliver = tvCancelDeliver;
    this.tvCancelReturn = tvCancelReturn;
    this.tvDeliverDate = tvDeliverDate;
    this.tvExceptDeliverDate = tvExceptDeliverDate;
    this.tvPreDeliver = tvPreDeliver;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDeliverAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDeliverAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, because the inflater is never asked to attach. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_contract_deliver_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDeliverAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, which fixes which one is reported when several are
      // missing. For example, with both iv_edit and tv_title absent, binding stops at iv_edit.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_operate_layout;
      LinearLayout llOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOperateLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_goods;
      TextView tvAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoods == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_apply_deliver;
      TextView tvApplyDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDeliver == null) {
        break missingId;
      }

      id = R.id.tv_cancel_apply;
      TextView tvCancelApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel_deliver;
      TextView tvCancelDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDeliver == null) {
        break missingId;
      }

      id = R.id.tv_cancel_return;
      TextView tvCancelReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReturn == null) {
        break missingId;
      }

      id = R.id.tv_deliver_date;
      TextView tvDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverDate == null) {
        break missingId;
      }

      id = R.id.tv_except_deliver_date;
      TextView tvExceptDeliverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptDeliverDate == null) {
        break missingId;
      }

      id = R.id.tv_pre_deliver;
      TextView tvPreDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDeliver == null) {
        break missingId;
      }

      // tv_status is also an id in the comment item layout. The lookup here only searches below
      // this binding's own root, so there is no clash.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed. The cast needs the layout's top view to be a RelativeLayout,
      // otherwise it throws ClassCastException rather than the missing-view exception.
      return new ItemContractDeliverAddressBinding((RelativeLayout) rootView, ivDelete, ivEdit,
          llOperateLayout, llRoot, tvAddGoods, tvAddress, tvAllPrice, tvApplyDeliver,
          tvCancelApply, tvCancelDeliver, tvCancelReturn, tvDeliverDate, tvExceptDeliverDate,
          tvPreDeliver, tvStatus, tvStoreName, tvTitle);
    }
    // For example, if tv_except_deliver_date is missing, id equals R.id.tv_except_deliver_date
    // when the break happens, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
