/*
 * Binds the item_list_store_tag_group layout, a LinearLayout row with a selection image, an inner
 * LinearLayout and two TextViews. Creation goes through inflate, which inflates and then calls
 * bind, or directly through bind on an existing root. bind resolves the four children in the order
 * iv_select, ll_item_to_edit_group_shop, tv_non_group_name, tv_shop_count and throws for the first
 * one missing. For example, if only the last two are absent, the message names tv_non_group_name.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemListStoreTagGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Found by id beneath the root, so it is a nested LinearLayout, not the root itself.
   */
  @NonNull
  public final LinearLayout llItemToEditGroupShop;

  @NonNull
  public final TextView tvNonGroupName;

  @NonNull
  public final TextView tvShopCount;

  private ItemListStoreTagGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llItemToEditGroupShop,
      @NonNull TextView tvNonGroupName, @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llItemToEditGroupShop = llItemToEditGroupShop;
    this.tvNonGroupName = tvNonGroupName;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here whatever the caller passes, so inflate returns the row root;
    // the caller's choice is applied by addView below.
    View root = inflater.inflate(R.layout.item_list_store_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreTagGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_item_to_edit_group_shop;
      LinearLayout llItemToEditGroupShop = ViewBindings.findChildViewById(rootView, id);
      if (llItemToEditGroupShop == null) {
        break missingId;
      }

      id = R.id.tv_non_group_name;
      TextView tvNonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvNonGroupName == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      return new ItemListStoreTagGroupBinding((LinearLayout) rootView, ivSelect,
          llItemToEditGroupShop, tvNonGroupName, tvShopCount);
    }
    // Reached only through a break, with id still holding the last id assigned, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
