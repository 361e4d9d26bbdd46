/*
 * Gives typed access to the views of the item_order_type_list layout, so callers look each view up
 * once rather than by id on every use. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up fourteen child views by id in a fixed order and either builds the binding
 * or throws an exception naming the first id it could not find. Only bind calls the private
 * constructor, so every final field of a returned instance refers to a view that was present under
 * the root.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.NoTouchRecyclerView;

/**
 * Instances are created only through inflate or bind, never directly, because the constructor is
 * private.
 */
public final class ItemOrderTypeListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the same view
   * that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llOrderOperation;

  @NonNull
  public final RelativeLayout rlGoodsInfo;

  @NonNull
  public final RelativeLayout rlOrderOperation;

  @NonNull
  public final NoTouchRecyclerView rvOrderGoodList;

  @NonNull
  public final TextView tvAlreadyPay;

  @NonNull
  public final TextView tvConfirmReceive;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderGoodsCount;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Declared as plain View, so bind accepts a view of any class under view_operation, while every
   * other field needs a specific widget class.
   */
  @NonNull
  public final View viewOperation;

  private ItemOrderTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llOrderOperation, @NonNull RelativeLayout rlGoodsInfo,
      @NonNull RelativeLayout rlOrderOperation, @NonNull NoTouchRecyclerView rvOrderGoodList,
      @NonNull TextView tvAlreadyPay, @NonNull TextView tvConfirmReceive,
      @NonNull TextView tvDeleteOrder, @NonNull TextView tvDeliverInfo, @NonNull TextView tvGoPay,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvOrderGoodsCount,
      @NonNull TextView tvOrderSn, @NonNull TextView tvOrderStatus, @NonNull View viewOperation) {
    this.rootView = rootView;
    this.llOrderOperation = llOrderOperation;
    this.rlGoodsInfo = rlGoodsInfo;
    this.rlOrderOperation = rlOrderOperation;
    this.rvOrderGoodList = rvOrderGoodList;
    this.tvAlreadyPay = tvAlreadyPay;
    this.tvConfirmReceive = tvConfirmReceive;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvGoPay = tvGoPay;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderGoodsCount = tvOrderGoodsCount;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderStatus = tvOrderStatus;
    this.viewOperation = viewOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup from which to build layout params for the root,
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without attaching it. Adding the root separately keeps bind working on the layout
    // root, since inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.item_order_type_list, parent, false);
    // A true flag with a null parent fails with a NullPointerException on addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the id that
    // was not found; the code after the block runs only on that path.
    missingId: {
      id = R.id.ll_order_operation;
      // The generic result is cast at this assignment, so a view of the wrong class under this id
      // raises ClassCastException here instead of producing null.
      LinearLayoutCompat llOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOrderOperation == null) {
        break missingId;
      }

      id = R.id.rl_goods_info;
      RelativeLayout rlGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rl_order_operation;
      RelativeLayout rlOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderOperation == null) {
        break missingId;
      }

      id = R.id.rv_order_good_list;
      NoTouchRecyclerView rvOrderGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoodList == null) {
        break missingId;
      }

      id = R.id.tv_already_pay;
      TextView tvAlreadyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyPay == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receive;
      TextView tvConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceive == null) {
        break missingId;
      }

      id = R.id.tv_delete_order;
      TextView tvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.tv_deliver_info;
      TextView tvDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_count;
      TextView tvOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_operation;
      View viewOperation = ViewBindings.findChildViewById(rootView, id);
      if (viewOperation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new ItemOrderTypeListBinding((LinearLayout) rootView, llOrderOperation, rlGoodsInfo,
          rlOrderOperation, rvOrderGoodList, tvAlreadyPay, tvConfirmReceive, tvDeleteOrder,
          tvDeliverInfo, tvGoPay, tvGoodsPrice, tvOrderGoodsCount, tvOrderSn, tvOrderStatus,
          viewOperation);
    }
    // If, say, the first twelve lookups succeed and tv_order_status is missing, id still equals
    // R.id.tv_order_status and the message ends with a name of the form
    // package:id/tv_order_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
