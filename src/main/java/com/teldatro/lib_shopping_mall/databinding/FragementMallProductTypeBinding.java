/*
 * Inflates the fragement_mall_product_type layout and keeps typed references to its LinearLayout
 * root and twenty descendant views: five ImageViews, two LinearLayouts, a RelativeLayout, a
 * RecyclerView, a NestedScrollView, nine TextViews and one CircleTextView. Both inflate overloads
 * hand the new root to bind, which finds each view by id through ViewBindings.findChildViewById.
 * That call searches all descendants of the root and yields null when no view carries the id. Only
 * when all twenty lookups succeed does bind call the private constructor; the first failed lookup
 * instead ends in a NullPointerException carrying that id's resource name.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.CircleTextView;

/**
 * @名称: 商品详情的布局（规格）
 */
public final class FragementMallProductTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductTypeExit;

  @NonNull
  public final ImageView ivProductTypeImage;

  @NonNull
  public final ImageView ivProductTypeNumberAdd;

  @NonNull
  public final ImageView ivProductTypeNumberReduce;

  @NonNull
  public final ImageView ivShoppingNormal;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout lvProductType;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final NestedScrollView svProductType;

  @NonNull
  public final TextView tvAddToCart;

  /**
   * The one field whose type comes from outside the platform and androidx; the view with id
   * tv_chart_num must be a CircleTextView or a subclass of it.
   */
  @NonNull
  public final CircleTextView tvChartNum;

  @NonNull
  public final TextView tvChooseSpec;

  @NonNull
  public final TextView tvChooseSpecHint;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvProductTypeDiscountPrice;

  @NonNull
  public final TextView tvProductTypeDiscountPriceHint;

  @NonNull
  public final TextView tvProductTypeNumber;

  @NonNull
  public final TextView tvProductTypePricHint;

  @NonNull
  public final TextView tvProductTypePrice;

  /**
   * Private, so bind is the only way to build an instance; it receives every view already checked
   * non-null, in the same order as the fields.
   */
  private FragementMallProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductTypeExit, @NonNull ImageView ivProductTypeImage,
      @NonNull ImageView ivProductTypeNumberAdd, @NonNull ImageView ivProductTypeNumberReduce,
      @NonNull ImageView ivShoppingNormal, @NonNull LinearLayout llProductInfo,
      @NonNull LinearLayout lvProductType, @NonNull RelativeLayout rlChart,
      @NonNull RecyclerView rvProductType, @NonNull NestedScrollView svProductType,
      @NonNull TextView tvAddToCart, @NonNull CircleTextView tvChartNum,
      @NonNull TextView tvChooseSpec, @NonNull TextView tvChooseSpecHint,
      @NonNull TextView tvOrderNow, @NonNull TextView tvProductTypeDiscountPrice,
      @NonNull TextView tvProductTypeDiscountPriceHint, @NonNull TextView tvProductTypeNumber,
      @NonNull TextView tvProductTypePricHint, @NonNull TextView tvProductTypePrice) {
    this.rootView = rootView;
    this.ivProductTypeExit = ivProductTypeExit;
    this.ivProductTypeImage = ivProductTypeImage;
    this.ivProductTypeNumberAdd = ivProductTypeNumberAdd;
    this.ivProductTypeNumberReduce = ivProductTypeNumberReduce;
    this.ivShoppingNormal = ivShoppingNormal;
    this.llProductInfo = llProductInfo;
    this.lvProductType = lvProductType;
    this.rlChart = rlChart;
    this.rvProductType = rvProductType;
    this.svProductType = svProductType;
    this.tvAddToCart = tvAddToCart;
    this.tvChartNum = tvChartNum;
    this.tvChooseSpec = tvChooseSpec;
    this.tvChooseSpecHint = tvChooseSpecHint;
    this.tvOrderNow = tvOrderNow;
    this.tvProductTypeDiscountPrice = tvProductTypeDiscountPrice;
    this.tvProductTypeDiscountPriceHint = tvProductTypeDiscountPriceHint;
    this.tvProductTypeNumber = tvProductTypeNumber;
    this.tvProductTypePricHint = tvProductTypePricHint;
    this.tvProductTypePrice = tvProductTypePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementMallProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // comes back unattached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementMallProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root rather
    // than the parent; parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragement_mall_product_type, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementMallProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are absent only the first in this
      // sequence is reported: missing both iv_product_type_image and tv_order_now names only
      // iv_product_type_image.
      id = R.id.iv_product_type_exit;
      ImageView ivProductTypeExit = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTypeExit == null) {
        break missingId;
      }

      id = R.id.iv_product_type_image;
      ImageView ivProductTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_product_type_number_add;
      ImageView ivProductTypeNumberAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTypeNumberAdd == null) {
        break missingId;
      }

      id = R.id.iv_product_type_number_reduce;
      ImageView ivProductTypeNumberReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTypeNumberReduce == null) {
        break missingId;
      }

      id = R.id.iv_shopping_normal;
      ImageView ivShoppingNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingNormal == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.lv_product_type;
      LinearLayout lvProductType = ViewBindings.findChildViewById(rootView, id);
      if (lvProductType == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.rv_product_type;
      RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductType == null) {
        break missingId;
      }

      id = R.id.sv_product_type;
      NestedScrollView svProductType = ViewBindings.findChildViewById(rootView, id);
      if (svProductType == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_chart_num;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id but of another class throws ClassCastException rather than reaching the null test.
      CircleTextView tvChartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChartNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_spec;
      TextView tvChooseSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSpec == null) {
        break missingId;
      }

      id = R.id.tv_choose_spec_hint;
      TextView tvChooseSpecHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSpecHint == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_product_type_discount_price;
      TextView tvProductTypeDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_type_discount_price_hint;
      TextView tvProductTypeDiscountPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeDiscountPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_product_type_number;
      TextView tvProductTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypeNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_type_pric_hint;
      TextView tvProductTypePricHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypePricHint == null) {
        break missingId;
      }

      id = R.id.tv_product_type_price;
      TextView tvProductTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTypePrice == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new FragementMallProductTypeBinding((LinearLayout) rootView, ivProductTypeExit,
          ivProductTypeImage, ivProductTypeNumberAdd, ivProductTypeNumberReduce, ivShoppingNormal,
          llProductInfo, lvProductType, rlChart, rvProductType, svProductType, tvAddToCart,
          tvChartNum, tvChooseSpec, tvChooseSpecHint, tvOrderNow, tvProductTypeDiscountPrice,
          tvProductTypeDiscountPriceHint, tvProductTypeNumber, tvProductTypePricHint,
          tvProductTypePrice);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
