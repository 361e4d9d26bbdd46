/*
 * Binds the item_contract_goods_detail layout, a LinearLayout root. Its children are three
 * ImageViews (ivGoodsMinus, ivGoodsPic, ivGoodsPlus), a LinearLayout llInputCount and eight
 * TextViews for count, discount, name, price, limit price, tvQtyNone, spec and tag. inflate
 * creates the tree and hands it to bind. bind finds all twelve children by id and builds the
 * binding only when every one is present, so each public field is non-null once a binding exists.
 * On the first missing child it throws a NullPointerException naming that id.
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

public final class ItemContractGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsMinus;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivGoodsPlus;

  @NonNull
  public final LinearLayout llInputCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLimitPrice;

  @NonNull
  public final TextView tvQtyNone;

  @NonNull
  public final TextView tvSelectSpec;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor is private, so every instance comes from bind after all twelve lookups have
   * succeeded.
   */
  private ItemContractGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsMinus, @NonNull ImageView ivGoodsPic,
      @NonNull ImageView ivGoodsPlus, @NonNull LinearLayout llInputCount,
      @NonNull TextView tvCount, @NonNull TextView tvDiscount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLimitPrice,
      @NonNull TextView tvQtyNone, @NonNull TextView tvSelectSpec, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivGoodsMinus = ivGoodsMinus;
    this.ivGoodsPic = ivGoodsPic;
    this.ivGoodsPlus = ivGoodsPlus;
    this.llInputCount = llInputCount;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLimitPrice = tvLimitPrice;
    this.tvQtyNone = tvQtyNone;
    this.tvSelectSpec = tvSelectSpec;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent can supply layout params while adding stays optional.
    // attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_contract_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The twelve lookups run in field-name order and stop at the first null, so later ids are
      // never searched. A layout lacking both tv_discount and tv_tag reports tv_discount.
      id = R.id.iv_goods_minus;
      ImageView ivGoodsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMinus == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_plus;
      ImageView ivGoodsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPlus == null) {
        break missingId;
      }

      id = R.id.ll_input_count;
      // findChildViewById casts its result to the assigned type. If a view with this id exists but
      // is not a LinearLayout, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout llInputCount = ViewBindings.findChildViewById(rootView, id);
      if (llInputCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty_none;
      TextView tvQtyNone = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyNone == null) {
        break missingId;
      }

      id = R.id.tv_select_spec;
      TextView tvSelectSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSpec == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here, but
      // only after all twelve children were found.
      return new ItemContractGoodsDetailBinding((LinearLayout) rootView, ivGoodsMinus, ivGoodsPic,
          ivGoodsPlus, llInputCount, tvCount, tvDiscount, tvGoodsName, tvGoodsPrice, tvLimitPrice,
          tvQtyNone, tvSelectSpec, tvTag);
    }
    // id was last set by the lookup that broke out, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
