/*
 * Wraps the view tree of the item_abnormal_order_detail_goods layout, exposing its LinearLayout
 * root and five text views. Both inflate overloads inflate that layout and pass the result to
 * bind, which resolves the five ids in order and constructs the binding only when all are present.
 * Otherwise it throws naming the first missing id, so no caller ever sees a partly bound instance.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

/**
 * Immutable holder of the views found under one root; a new bind call is needed for each inflated
 * view tree.
 */
public final class ItemAbnormalOrderDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abnormalOrderDetailGoodsDiscount;

  @NonNull
  public final TextView abnormalOrderDetailGoodsDiscountPrice;

  @NonNull
  public final TextView abnormalOrderDetailGoodsName;

  @NonNull
  public final TextView abnormalOrderDetailGoodsPrice;

  @NonNull
  public final TextView abnormalOrderDetailGoodsQuantity;

  /**
   * Only bind reaches this constructor, and only after all five lookups succeed, so each field is
   * non-null.
   */
  private ItemAbnormalOrderDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abnormalOrderDetailGoodsDiscount,
      @NonNull TextView abnormalOrderDetailGoodsDiscountPrice,
      @NonNull TextView abnormalOrderDetailGoodsName,
      @NonNull TextView abnormalOrderDetailGoodsPrice,
      @NonNull TextView abnormalOrderDetailGoodsQuantity) {
    this.rootView = rootView;
    this.abnormalOrderDetailGoodsDiscount = abnormalOrderDetailGoodsDiscount;
    this.abnormalOrderDetailGoodsDiscountPrice = abnormalOrderDetailGoodsDiscountPrice;
    this.abnormalOrderDetailGoodsName = abnormalOrderDetailGoodsName;
    this.abnormalOrderDetailGoodsPrice = abnormalOrderDetailGoodsPrice;
    this.abnormalOrderDetailGoodsQuantity = abnormalOrderDetailGoodsQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; attaching,
    // when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_abnormal_order_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast at the return throws ClassCastException; lookups
   * run discount, discount price, name, price, quantity, and the first failing one is the one
   * reported.
   */
  @NonNull
  public static ItemAbnormalOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If the layout lacked abnormal_order_detail_goods_price, the first three lookups succeed,
      // the fourth breaks with id set to that price id, and the exception message ends with its
      // resource name.
      id = R.id.abnormal_order_detail_goods_discount;
      TextView abnormalOrderDetailGoodsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailGoodsDiscount == null) {
        break missingId;
      }

      id = R.id.abnormal_order_detail_goods_discount_price;
      TextView abnormalOrderDetailGoodsDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailGoodsDiscountPrice == null) {
        break missingId;
      }

      id = R.id.abnormal_order_detail_goods_name;
      TextView abnormalOrderDetailGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailGoodsName == null) {
        break missingId;
      }

      id = R.id.abnormal_order_detail_goods_price;
      TextView abnormalOrderDetailGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailGoodsPrice == null) {
        break missingId;
      }

      id = R.id.abnormal_order_detail_goods_quantity;
      TextView abnormalOrderDetailGoodsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailGoodsQuantity == null) {
        break missingId;
      }

      return new ItemAbnormalOrderDetailGoodsBinding((LinearLayout) rootView,
          abnormalOrderDetailGoodsDiscount, abnormalOrderDetailGoodsDiscountPrice,
          abnormalOrderDetailGoodsName, abnormalOrderDetailGoodsPrice,
          abnormalOrderDetailGoodsQuantity);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
