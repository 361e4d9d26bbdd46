/*
 * Gives typed access to the item_store_tag_non_group layout: a selection image plus name and shop
 * count texts. The inflate methods build that tree and pass its root to bind. bind checks the
 * required children in order and returns a holder whose final fields are all set, or throws on the
 * first missing id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemStoreTagNonGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgNonGroupSelect;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  public final LinearLayout llContent;

  public final TextView tvNonGroupName;

  public final TextView tvNonGroupShopCount;

  private ItemStoreTagNonGroupBinding(LinearLayout rootView, ImageView imgNonGroupSelect,
      LinearLayout llContent, TextView tvNonGroupName, TextView tvNonGroupShopCount) {
    this.rootView = rootView;
    this.imgNonGroupSelect = imgNonGroupSelect;
    this.llContent = llContent;
    this.tvNonGroupName = tvNonGroupName;
    this.tvNonGroupShopCount = tvNonGroupShopCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStoreTagNonGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreTagNonGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_tag_non_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStoreTagNonGroupBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_non_group_select;
      ImageView imgNonGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgNonGroupSelect == null) {
        break missingId;
      }

      // llContent is produced by casting the root rather than by searching for it. This cast fails
      // with ClassCastException on a non-LinearLayout root, but only after img_non_group_select
      // has been found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_non_group_name;
      TextView tvNonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvNonGroupName == null) {
        break missingId;
      }

      id = R.id.tv_non_group_shop_count;
      TextView tvNonGroupShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNonGroupShopCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llContent, so both fields hold the
      // same view.
      return new ItemStoreTagNonGroupBinding((LinearLayout) rootView, imgNonGroupSelect, llContent,
          tvNonGroupName, tvNonGroupShopCount);
    }
    // For example, if the name text is missing, the select image check has already passed, and the
    // message names tv_non_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
