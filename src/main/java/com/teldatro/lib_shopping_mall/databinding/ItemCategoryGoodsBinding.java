/*
 * Holds the views of an item_category_goods row: a RelativeLayout root with an ImageView, a
 * ShapeableImageView and three TextViews. inflate creates the row and passes it to bind, which
 * finds the five children in declaration order and builds the binding only when all are present.
 * The resulting fields are final and non-null for the binding's lifetime.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_shopping_mall.R;

/**
 * Use the {@link ItemCategoryGoodsBinding#inflate} and
 * {@link ItemCategoryGoodsBinding#bind} methods to work with it.
 */
public final class ItemCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ShapeableImageView sivMallCategoryGoodsAvatar;

  @NonNull
  public final TextView tvCategoryGoodsName;

  @NonNull
  public final TextView tvCategoryGoodsPrice;

  @NonNull
  public final TextView tvStockEmpty;

  private ItemCategoryGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddCart,
      @NonNull ShapeableImageView sivMallCategoryGoodsAvatar,
      @NonNull TextView tvCategoryGoodsName, @NonNull TextView tvCategoryGoodsPrice,
      @NonNull TextView tvStockEmpty) {
    this.rootView = rootView;
    this.ivAddCart = ivAddCart;
    this.sivMallCategoryGoodsAvatar = sivMallCategoryGoodsAvatar;
    this.tvCategoryGoodsName = tvCategoryGoodsName;
    this.tvCategoryGoodsPrice = tvCategoryGoodsPrice;
    this.tvStockEmpty = tvStockEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params from the XML are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_add_cart, siv_mall_category_goods_avatar,
    // tv_category_goods_name, tv_category_goods_price, tv_stock_empty; when several are missing,
    // the exception names only the earliest one in this order.
    missingId: {
      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.siv_mall_category_goods_avatar;
      ShapeableImageView sivMallCategoryGoodsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivMallCategoryGoodsAvatar == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_name;
      TextView tvCategoryGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_category_goods_price;
      TextView tvCategoryGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_empty;
      TextView tvStockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockEmpty == null) {
        break missingId;
      }

      // The root cast comes only after every child was found, so a wrongly typed root with all
      // children present throws ClassCastException here.
      return new ItemCategoryGoodsBinding((RelativeLayout) rootView, ivAddCart,
          sivMallCategoryGoodsAvatar, tvCategoryGoodsName, tvCategoryGoodsPrice, tvStockEmpty);
    }
    // id is left at the ID of the failed lookup and converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
