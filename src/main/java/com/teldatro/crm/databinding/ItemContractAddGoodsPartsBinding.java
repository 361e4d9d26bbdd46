/*
 * Wraps the goods-parts item layout so callers reach its six child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind, which finds each child by id in a fixed order and only then calls the private
 * constructor. bind can also be called on a tree inflated elsewhere. A failed lookup stops binding
 * with a NullPointerException naming the missing id, so a returned binding never holds a null
 * view.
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

public final class ItemContractAddGoodsPartsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the tree's top view to LinearLayout, so the layout's root must
   * be that type or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsMinus;

  @NonNull
  public final ImageView ivGoodsPlus;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llInputCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  private ItemContractAddGoodsPartsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsMinus, @NonNull ImageView ivGoodsPlus, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llInputCount, @NonNull TextView tvCount,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoodsMinus = ivGoodsMinus;
    this.ivGoodsPlus = ivGoodsPlus;
    this.ivSelect = ivSelect;
    this.llInputCount = llInputCount;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractAddGoodsPartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractAddGoodsPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root and attaching happens just below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_contract_add_goods_parts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractAddGoodsPartsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_goods_minus;
      ImageView ivGoodsMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsMinus == null) {
        break missingId;
      }

      id = R.id.iv_goods_plus;
      ImageView ivGoodsPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPlus == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_input_count;
      LinearLayout llInputCount = ViewBindings.findChildViewById(rootView, id);
      if (llInputCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. Their order only decides which id is
      // reported when several are missing.
      return new ItemContractAddGoodsPartsBinding((LinearLayout) rootView, ivGoodsMinus,
          ivGoodsPlus, ivSelect, llInputCount, tvCount, tvGoodsName);
    }
    // Reached only through a break, while id still holds the value assigned just before the failed
    // lookup. For example, if tv_count is absent, id is R.id.tv_count, and getResourceName turns
    // it into its package:id/tv_count name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
