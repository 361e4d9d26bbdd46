/*
 * Binds the goods-title item layout to two typed fields, a selection image and a name text, using
 * the same inflate-then-bind path as the goods-parts item. bind looks up both children by id and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ItemContractAddGoodsTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvGoodsName;

  private ItemContractAddGoodsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractAddGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractAddGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_contract_add_goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractAddGoodsTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Both lookups passed. iv_select is checked before tv_goods_name, so if both are missing the
      // message names iv_select.
      return new ItemContractAddGoodsTitleBinding((LinearLayout) rootView, ivSelect, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
