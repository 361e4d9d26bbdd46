/*
 * Binds view_flow_sale_compare, a LinearLayout root with ten required children: three ImageViews,
 * five TextViews and two LinearLayouts. inflate builds the tree and passes it to bind, which
 * resolves each child in a fixed order and then calls the private constructor with all of them.
 * Every child must exist, so a layout lacking any one of these IDs cannot be bound. bind throws
 * instead of returning a partial binding.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ViewFlowSaleCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComparableRate;

  @NonNull
  public final ImageView ivRingRate;

  @NonNull
  public final ImageView ivSameRate;

  @NonNull
  public final LinearLayout llSameRate;

  @NonNull
  public final TextView tvComparableRateNum;

  @NonNull
  public final TextView tvFlowSale;

  @NonNull
  public final TextView tvFlowSaleNum;

  @NonNull
  public final TextView tvRingRateNum;

  @NonNull
  public final TextView tvSameRateNum;

  /**
   * Found among the root's descendants, so this is a nested LinearLayout, separate from the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout viewFlowSaleCompareLl;

  /**
   * Takes the children in the same order bind looks them up. The constructor is private, so bind
   * is the only way to get an instance.
   */
  private ViewFlowSaleCompareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComparableRate, @NonNull ImageView ivRingRate,
      @NonNull ImageView ivSameRate, @NonNull LinearLayout llSameRate,
      @NonNull TextView tvComparableRateNum, @NonNull TextView tvFlowSale,
      @NonNull TextView tvFlowSaleNum, @NonNull TextView tvRingRateNum,
      @NonNull TextView tvSameRateNum, @NonNull LinearLayout viewFlowSaleCompareLl) {
    this.rootView = rootView;
    this.ivComparableRate = ivComparableRate;
    this.ivRingRate = ivRingRate;
    this.ivSameRate = ivSameRate;
    this.llSameRate = llSameRate;
    this.tvComparableRateNum = tvComparableRateNum;
    this.tvFlowSale = tvFlowSale;
    this.tvFlowSaleNum = tvFlowSaleNum;
    this.tvRingRateNum = tvRingRateNum;
    this.tvSameRateNum = tvSameRateNum;
    this.viewFlowSaleCompareLl = viewFlowSaleCompareLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowSaleCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowSaleCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attachToRoot is false here. addView attaches only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_flow_sale_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowSaleCompareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Ten lookups run in order from iv_comparable_rate to view_flow_sale_compare_ll. For example,
    // if iv_ring_rate and tv_flow_sale are both missing, the break happens at iv_ring_rate, and
    // only that ID appears in the message.
    missingId: {
      id = R.id.iv_comparable_rate;
      ImageView ivComparableRate = ViewBindings.findChildViewById(rootView, id);
      if (ivComparableRate == null) {
        break missingId;
      }

      id = R.id.iv_ring_rate;
      ImageView ivRingRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRingRate == null) {
        break missingId;
      }

      id = R.id.iv_same_rate;
      ImageView ivSameRate = ViewBindings.findChildViewById(rootView, id);
      if (ivSameRate == null) {
        break missingId;
      }

      id = R.id.ll_same_rate;
      LinearLayout llSameRate = ViewBindings.findChildViewById(rootView, id);
      if (llSameRate == null) {
        break missingId;
      }

      id = R.id.tv_comparable_rate_num;
      TextView tvComparableRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComparableRateNum == null) {
        break missingId;
      }

      id = R.id.tv_flow_sale;
      TextView tvFlowSale = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowSale == null) {
        break missingId;
      }

      id = R.id.tv_flow_sale_num;
      TextView tvFlowSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_ring_rate_num;
      TextView tvRingRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRingRateNum == null) {
        break missingId;
      }

      id = R.id.tv_same_rate_num;
      TextView tvSameRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSameRateNum == null) {
        break missingId;
      }

      id = R.id.view_flow_sale_compare_ll;
      LinearLayout viewFlowSaleCompareLl = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowSaleCompareLl == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ViewFlowSaleCompareBinding((LinearLayout) rootView, ivComparableRate, ivRingRate,
          ivSameRate, llSameRate, tvComparableRateNum, tvFlowSale, tvFlowSaleNum, tvRingRateNum,
          tvSameRateNum, viewFlowSaleCompareLl);
    }
    // The resource name comes from the root's Resources, so the message reads like
    // package:id/iv_ring_rate rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
