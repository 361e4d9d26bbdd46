/*
 * Binds the item_list_store_tag_group_edit layout, a swipeable row whose root SwipeItemLayout is
 * also exposed as itemSwipeLayout. inflate creates the tree and calls bind. bind looks up the
 * delete TextView, casts the root, then looks up the inner container and the two TextViews. It
 * throws a NullPointerException with the resource name of the first id not found. Each binding
 * refers to exactly one inflated row through its final fields.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemListStoreTagGroupEditBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView itemDelete;

  /**
   * Same object as rootView and getRoot, kept as a separate field under its own name.
   */
  @NonNull
  public final SwipeItemLayout itemSwipeLayout;

  @NonNull
  public final LinearLayout llItemToEditGroupShop;

  @NonNull
  public final TextView tvNonGroupName;

  @NonNull
  public final TextView tvShopCount;

  private ItemListStoreTagGroupEditBinding(@NonNull SwipeItemLayout rootView,
      @NonNull TextView itemDelete, @NonNull SwipeItemLayout itemSwipeLayout,
      @NonNull LinearLayout llItemToEditGroupShop, @NonNull TextView tvNonGroupName,
      @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemSwipeLayout = itemSwipeLayout;
    this.llItemToEditGroupShop = llItemToEditGroupShop;
    this.tvNonGroupName = tvNonGroupName;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreTagGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreTagGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while keeping the
    // returned view the row itself.
    View root = inflater.inflate(R.layout.item_list_store_tag_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreTagGroupEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // only after item_delete has been found; a missing item_delete is reported first.
      SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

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

      return new ItemListStoreTagGroupEditBinding((SwipeItemLayout) rootView, itemDelete,
          itemSwipeLayout, llItemToEditGroupShop, tvNonGroupName, tvShopCount);
    }
    // For an id missing from the resources, this call throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
