/*
 * Binds the activity_product_detail layout, whose root is a RelativeLayout, to twenty-one typed
 * child views. They include two RecyclerViews, a NestedScrollView, and a CircleTextView and
 * StateView from com.teldatro.widget. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each id in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it. Otherwise it hands every view to the private constructor, and
 * getRoot later returns that same root.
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
import com.teldatro.widget.StateView;

/**
 * Implements ViewBinding, so the root is also reachable through that interface's getRoot.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; getRoot returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom widget type whose behaviour is defined outside this class; the binding only stores the
   * reference found under ctv_notify.
   */
  @NonNull
  public final CircleTextView ctvNotify;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final ImageView ivShoppingNormal;

  @NonNull
  public final RelativeLayout llAddressHead;

  @NonNull
  public final LinearLayout llProductAppera;

  @NonNull
  public final LinearLayout llProductDetail;

  @NonNull
  public final LinearLayout llProductType;

  /**
   * Both RecyclerViews are bound without adapters; their content depends entirely on what the
   * caller sets on them.
   */
  @NonNull
  public final RecyclerView rvProductDetail;

  @NonNull
  public final RecyclerView rvShoppingImage;

  @NonNull
  public final StateView stateView;

  /**
   * Stored as a NestedScrollView, so the view with id sv_product in the layout must be of that
   * type or the lookup's assignment fails.
   */
  @NonNull
  public final NestedScrollView svProduct;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceHint;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvProducctDetail;

  @NonNull
  public final TextView tvProducctIntroduce;

  @NonNull
  public final TextView tvProducctSaled;

  @NonNull
  public final TextView tvProducctType;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private so that instances come only from bind after every lookup succeeded. Long runs of
   * TextView parameters mean the argument order in bind must match this list, since a swap
   * compiles but binds the wrong views.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextView ctvNotify, @NonNull ImageView ivMallClose,
      @NonNull ImageView ivShoppingNormal, @NonNull RelativeLayout llAddressHead,
      @NonNull LinearLayout llProductAppera, @NonNull LinearLayout llProductDetail,
      @NonNull LinearLayout llProductType, @NonNull RecyclerView rvProductDetail,
      @NonNull RecyclerView rvShoppingImage, @NonNull StateView stateView,
      @NonNull NestedScrollView svProduct, @NonNull TextView tvAddToCart,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvLastPrice,
      @NonNull TextView tvLastPriceHint, @NonNull TextView tvOrderNow,
      @NonNull TextView tvProducctDetail, @NonNull TextView tvProducctIntroduce,
      @NonNull TextView tvProducctSaled, @NonNull TextView tvProducctType,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ctvNotify = ctvNotify;
    this.ivMallClose = ivMallClose;
    this.ivShoppingNormal = ivShoppingNormal;
    this.llAddressHead = llAddressHead;
    this.llProductAppera = llProductAppera;
    this.llProductDetail = llProductDetail;
    this.llProductType = llProductType;
    this.rvProductDetail = rvProductDetail;
    this.rvShoppingImage = rvShoppingImage;
    this.stateView = stateView;
    this.svProduct = svProduct;
    this.tvAddToCart = tvAddToCart;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceHint = tvLastPriceHint;
    this.tvOrderNow = tvOrderNow;
    this.tvProducctDetail = tvProducctDetail;
    this.tvProducctIntroduce = tvProducctIntroduce;
    this.tvProducctSaled = tvProducctSaled;
    this.tvProducctType = tvProducctType;
    this.tvProductName = tvProductName;
  }

  /**
   * Same root object on every call; callers attach or set this view rather than any child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root's XML layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets fitting layout params. Attaching is
   * done separately so the result wraps the layout root. A true attachToParent with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. The lookups search beneath rootView, and
   * the final cast needs rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is written before its lookup, so after a break id names the failing view. For
    // example, if ctv_notify through rv_product_detail are found but rv_shopping_Image is not, id
    // holds R.id.rv_shopping_Image and the eight views found so far are discarded.
    missingId: {
      id = R.id.ctv_notify;
      CircleTextView ctvNotify = ViewBindings.findChildViewById(rootView, id);
      if (ctvNotify == null) {
        break missingId;
      }

      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.iv_shopping_normal;
      ImageView ivShoppingNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingNormal == null) {
        break missingId;
      }

      id = R.id.ll_address_head;
      RelativeLayout llAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHead == null) {
        break missingId;
      }

      id = R.id.ll_product_appera;
      LinearLayout llProductAppera = ViewBindings.findChildViewById(rootView, id);
      if (llProductAppera == null) {
        break missingId;
      }

      id = R.id.ll_product_detail;
      LinearLayout llProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetail == null) {
        break missingId;
      }

      id = R.id.ll_product_type;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.rv_product_detail;
      RecyclerView rvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetail == null) {
        break missingId;
      }

      // The resource id keeps its capital letter while the field is rvShoppingImage, so a search
      // for the field name will not match the id in the layout XML.
      id = R.id.rv_shopping_Image;
      RecyclerView rvShoppingImage = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingImage == null) {
        break missingId;
      }

      // Here the id and the field share the same name, stateView.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.sv_product;
      NestedScrollView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price_hint;
      TextView tvLastPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_producct_detail;
      TextView tvProducctDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProducctDetail == null) {
        break missingId;
      }

      id = R.id.tv_producct_introduce;
      TextView tvProducctIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProducctIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_producct_saled;
      TextView tvProducctSaled = ViewBindings.findChildViewById(rootView, id);
      if (tvProducctSaled == null) {
        break missingId;
      }

      id = R.id.tv_producct_type;
      TextView tvProducctType = ViewBindings.findChildViewById(rootView, id);
      if (tvProducctType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views, so each public field of the new
      // binding is non-null.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, ctvNotify, ivMallClose,
          ivShoppingNormal, llAddressHead, llProductAppera, llProductDetail, llProductType,
          rvProductDetail, rvShoppingImage, stateView, svProduct, tvAddToCart, tvCurrentPrice,
          tvLastPrice, tvLastPriceHint, tvOrderNow, tvProducctDetail, tvProducctIntroduce,
          tvProducctSaled, tvProducctType, tvProductName);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a partial binding, so callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
