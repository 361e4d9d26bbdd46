/*
 * Wraps the item_mall_shoppcart_goods layout: a SwipeItemLayout root containing two ImageViews, a
 * LinearLayout, a ShapeableImageView and four TextViews, with the root also exposed as
 * llSwipeItemLayout. Rows come from inflate, which calls bind, or from calling bind on an existing
 * view. bind checks the eight children in sequence and throws on the first one missing, so a
 * returned binding has no null fields. Callers then read or update the row through these final
 * references instead of searching the tree again.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * Use the {@link ItemMallShoppcartGoodsBinding#inflate} and
 * {@link ItemMallShoppcartGoodsBinding#bind} methods to work with it.
 */
public final class ItemMallShoppcartGoodsBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivGoodsSelect;

  @NonNull
  public final LinearLayout llCartDeleteLayout;

  /**
   * The same object as rootView and getRoot(); bind sets it from the root cast rather than finding
   * it by ID.
   */
  @NonNull
  public final SwipeItemLayout llSwipeItemLayout;

  @NonNull
  public final ShapeableImageView sivMallCartGoodsAvatar;

  @NonNull
  public final TextView tvCartGoodsName;

  @NonNull
  public final TextView tvCartGoodsPrice;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvSkuText;

  private ItemMallShoppcartGoodsBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivGoodsSelect,
      @NonNull LinearLayout llCartDeleteLayout, @NonNull SwipeItemLayout llSwipeItemLayout,
      @NonNull ShapeableImageView sivMallCartGoodsAvatar, @NonNull TextView tvCartGoodsName,
      @NonNull TextView tvCartGoodsPrice, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvSkuText) {
    this.rootView = rootView;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivGoodsSelect = ivGoodsSelect;
    this.llCartDeleteLayout = llCartDeleteLayout;
    this.llSwipeItemLayout = llSwipeItemLayout;
    this.sivMallCartGoodsAvatar = sivMallCartGoodsAvatar;
    this.tvCartGoodsName = tvCartGoodsName;
    this.tvCartGoodsPrice = tvCartGoodsPrice;
    this.tvGoodsCount = tvGoodsCount;
    this.tvSkuText = tvSkuText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallShoppcartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallShoppcartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's XML layout params resolve against it, while attaching
    // stays under the attachToParent flag; true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_mall_shoppcart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallShoppcartGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id identifies the missing view. When all eight
    // are found, control returns from inside the block and the code after it is skipped.
    missingId: {
      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods_select;
      ImageView ivGoodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSelect == null) {
        break missingId;
      }

      id = R.id.ll_cart_delete_layout;
      LinearLayout llCartDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCartDeleteLayout == null) {
        break missingId;
      }

      // Only the root's type is checked here; if it is not a SwipeItemLayout, this throws
      // ClassCastException before the remaining five lookups run.
      SwipeItemLayout llSwipeItemLayout = (SwipeItemLayout) rootView;

      id = R.id.siv_mall_cart_goods_avatar;
      ShapeableImageView sivMallCartGoodsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivMallCartGoodsAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cart_goods_name;
      TextView tvCartGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_cart_goods_price;
      TextView tvCartGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_sku_text;
      TextView tvSkuText = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and it is the same object
      // already held in llSwipeItemLayout.
      return new ItemMallShoppcartGoodsBinding((SwipeItemLayout) rootView, ivDeleteIcon,
          ivGoodsSelect, llCartDeleteLayout, llSwipeItemLayout, sivMallCartGoodsAvatar,
          tvCartGoodsName, tvCartGoodsPrice, tvGoodsCount, tvSkuText);
    }
    // For example, if only tv_sku_text is absent, the first seven lookups succeed, id stays
    // R.id.tv_sku_text, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
