/*
 * Binds the device-price item layout, holding an image, two LinearLayouts and seven text views in
 * typed final fields. Both inflate overloads funnel into bind, which resolves the ten children one
 * after another and keeps the current id in a local so a failed lookup can report it. Only a fully
 * resolved set reaches the private constructor. The first missing view ends binding with a
 * NullPointerException naming that id, so a returned binding never holds null.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;

public final class ItemContractDevicePriceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the top view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDiscountPrice;

  /**
   * Also a LinearLayout, but it is found among the root's descendants, so it refers to a different
   * view than getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountUnitPrice;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Reached only from bind once all ten views are found. Parameters are positional, so reordering
   * them silently swaps views of the same type.
   */
  private ItemContractDevicePriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llDiscountPrice,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountUnitPrice, @NonNull TextView tvLimitPrice,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llDiscountPrice = llDiscountPrice;
    this.llRoot = llRoot;
    this.tvDiscount = tvDiscount;
    this.tvDiscountUnitPrice = tvDiscountUnitPrice;
    this.tvLimitPrice = tvLimitPrice;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTotalCount = tvTotalCount;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDevicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDevicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_contract_device_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDevicePriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked alphabetically. For example, with iv_image and tv_num both missing, the
      // exception names iv_image, because it is tried first.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_discount_price;
      LinearLayout llDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPrice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_unit_price;
      TextView tvDiscountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // All ten lookups succeeded. A top view that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ItemContractDevicePriceBinding((LinearLayout) rootView, ivImage, llDiscountPrice,
          llRoot, tvDiscount, tvDiscountUnitPrice, tvLimitPrice, tvName, tvNum, tvTotalCount,
          tvUnitPrice);
    }
    // For example, if only tv_unit_price is absent, the nine earlier lookups pass, id is
    // R.id.tv_unit_price, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
