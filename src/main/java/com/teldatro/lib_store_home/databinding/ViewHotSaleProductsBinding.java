/*
 * Wraps an inflated view_hot_sale_products layout in an object whose public final fields point at
 * its two image views, one LinearLayout, a RecyclerView and four text views, so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and passes them to the private constructor; bind can also be used on a view inflated
 * elsewhere. A failed lookup aborts the whole bind with an exception naming the missing id, so a
 * binding is never half-filled.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * 爆品信息
 */
public final class ViewHotSaleProductsBinding implements ViewBinding {
  /**
   * Top-level view given to bind, stored as a LinearLayout because bind casts it; getRoot hands
   * back this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  /**
   * This class only locates the RecyclerView; setting an adapter and layout manager is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvBusinessIndicators;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvTitle1;

  private ViewHotSaleProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llExpand,
      @NonNull RecyclerView rvBusinessIndicators, @NonNull TextView tvExpand,
      @NonNull TextView tvName, @NonNull TextView tvSaleNum, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.rvBusinessIndicators = rvBusinessIndicators;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvSaleNum = tvSaleNum;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotSaleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotSaleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only supplies layout params
    // here; attaching is done by the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_hot_sale_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotSaleProductsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the
    // first id not found, checked in the listed order from iv_detail to tv_title_1.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rv_business_indicators;
      RecyclerView rvBusinessIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessIndicators == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewHotSaleProductsBinding((LinearLayout) rootView, ivDetail, ivExpand, llExpand,
          rvBusinessIndicators, tvExpand, tvName, tvSaleNum, tvTitle1);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry, e.g. a
    // missing tv_sale_num is reported by its entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
