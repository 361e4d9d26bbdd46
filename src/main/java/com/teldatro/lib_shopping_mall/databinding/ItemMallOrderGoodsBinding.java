/*
 * Holds the views of an item_mall_order_goods row: a RelativeLayout root with one
 * ShapeableImageView and five TextViews, exposed as final fields. Both inflate overloads produce
 * the row view and hand it to bind. bind searches the children in a fixed order and returns a
 * binding only when all six exist, so code that fills a row can use every field without null
 * checks. getRoot returns the row for adding to a container.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_shopping_mall.R;

/**
 * Use the {@link ItemMallOrderGoodsBinding#inflate} and
 * {@link ItemMallOrderGoodsBinding#bind} methods to work with it.
 */
public final class ItemMallOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView sivOrderGoodsAvatar;

  @NonNull
  public final TextView tvOrderGoodsCount;

  @NonNull
  public final TextView tvOrderGoodsName;

  @NonNull
  public final TextView tvOrderGoodsPrice;

  @NonNull
  public final TextView tvOrderGoodsTag;

  @NonNull
  public final TextView tvSkuText;

  private ItemMallOrderGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView sivOrderGoodsAvatar, @NonNull TextView tvOrderGoodsCount,
      @NonNull TextView tvOrderGoodsName, @NonNull TextView tvOrderGoodsPrice,
      @NonNull TextView tvOrderGoodsTag, @NonNull TextView tvSkuText) {
    this.rootView = rootView;
    this.sivOrderGoodsAvatar = sivOrderGoodsAvatar;
    this.tvOrderGoodsCount = tvOrderGoodsCount;
    this.tvOrderGoodsName = tvOrderGoodsName;
    this.tvOrderGoodsPrice = tvOrderGoodsPrice;
    this.tvOrderGoodsTag = tvOrderGoodsTag;
    this.tvSkuText = tvSkuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params. Attaching is deferred to
    // addView, so bind runs on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.item_mall_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallOrderGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break out of this block skips straight to building the
    // error. For example, a missing tv_order_goods_price leaves id at R.id.tv_order_goods_price
    // after the three earlier views were already found.
    missingId: {
      id = R.id.siv_order_goods_avatar;
      ShapeableImageView sivOrderGoodsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivOrderGoodsAvatar == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_count;
      TextView tvOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_name;
      TextView tvOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_price;
      TextView tvOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_goods_tag;
      TextView tvOrderGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_sku_text;
      TextView tvSkuText = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuText == null) {
        break missingId;
      }

      return new ItemMallOrderGoodsBinding((RelativeLayout) rootView, sivOrderGoodsAvatar,
          tvOrderGoodsCount, tvOrderGoodsName, tvOrderGoodsPrice, tvOrderGoodsTag, tvSkuText);
    }
    // Turns the failed ID into its resource name, so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
