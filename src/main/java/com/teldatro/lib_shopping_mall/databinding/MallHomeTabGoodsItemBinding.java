/*
 * Maps the mall_home_tab_goods_item layout, a LinearLayout row with two images and several text
 * views, onto typed fields. bind looks up seven children by id in a fixed order and stops at the
 * first absent one, naming it in a NullPointerException. The row container is taken from the root
 * rather than looked up. Both inflate overloads end in bind, so every instance has all eight view
 * fields set.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeTabGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabGoodsChart;

  @NonNull
  public final ImageView ivTabGoodsIcon;

  @NonNull
  public final TextView ivTabGoodsNull;

  /**
   * Same object as rootView, so changes to it affect the whole row.
   */
  @NonNull
  public final LinearLayout llGoodItem;

  @NonNull
  public final TextView tvTabGoodsDes;

  @NonNull
  public final TextView tvTabGoodsMinPrice;

  @NonNull
  public final TextView tvTabGoodsName;

  @NonNull
  public final TextView tvTabGoodsOriginalPrice;

  private MallHomeTabGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabGoodsChart, @NonNull ImageView ivTabGoodsIcon,
      @NonNull TextView ivTabGoodsNull, @NonNull LinearLayout llGoodItem,
      @NonNull TextView tvTabGoodsDes, @NonNull TextView tvTabGoodsMinPrice,
      @NonNull TextView tvTabGoodsName, @NonNull TextView tvTabGoodsOriginalPrice) {
    this.rootView = rootView;
    this.ivTabGoodsChart = ivTabGoodsChart;
    this.ivTabGoodsIcon = ivTabGoodsIcon;
    this.ivTabGoodsNull = ivTabGoodsNull;
    this.llGoodItem = llGoodItem;
    this.tvTabGoodsDes = tvTabGoodsDes;
    this.tvTabGoodsMinPrice = tvTabGoodsMinPrice;
    this.tvTabGoodsName = tvTabGoodsName;
    this.tvTabGoodsOriginalPrice = tvTabGoodsOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeTabGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeTabGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached. With true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.mall_home_tab_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeTabGoodsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names only the first missing view. For
      // example, if the chart image and the description are both absent, only iv_tab_goods_chart
      // is reported.
      id = R.id.iv_tab_goods_chart;
      ImageView ivTabGoodsChart = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGoodsChart == null) {
        break missingId;
      }

      id = R.id.iv_tab_goods_icon;
      ImageView ivTabGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGoodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_goods_null;
      TextView ivTabGoodsNull = ViewBindings.findChildViewById(rootView, id);
      if (ivTabGoodsNull == null) {
        break missingId;
      }

      // No lookup happens here because the row container is the root itself. This cast therefore
      // needs no id check, and it fails with ClassCastException rather than the missing-view error
      // if the root is some other type.
      LinearLayout llGoodItem = (LinearLayout) rootView;

      id = R.id.tv_tab_goods_des;
      TextView tvTabGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGoodsDes == null) {
        break missingId;
      }

      id = R.id.tv_tab_goods_minPrice;
      TextView tvTabGoodsMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGoodsMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_tab_goods_name;
      TextView tvTabGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_tab_goods_originalPrice;
      TextView tvTabGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGoodsOriginalPrice == null) {
        break missingId;
      }

      return new MallHomeTabGoodsItemBinding((LinearLayout) rootView, ivTabGoodsChart, ivTabGoodsIcon, ivTabGoodsNull,
          llGoodItem, tvTabGoodsDes, tvTabGoodsMinPrice, tvTabGoodsName, tvTabGoodsOriginalPrice);
    }
    // getResourceName turns the integer id into its "package:id/name" form for the message. This
    // point is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
