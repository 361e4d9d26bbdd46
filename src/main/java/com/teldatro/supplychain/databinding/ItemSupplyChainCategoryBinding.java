/*
 * Gives typed access to the two children of the item_supply_chain_category layout, an ImageView
 * and a TextView under a LinearLayout root. Either inflate overload creates that tree and hands
 * its root to bind. bind looks up both children by id, builds the binding only when both are
 * found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.teldatro.supplychain.databinding;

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

import com.teldatro.supplychain.R;

public final class ItemSupplyChainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSupplyChainCategoryAvatar;

  @NonNull
  public final TextView tvSupplyChainCategoryName;

  private ItemSupplyChainCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSupplyChainCategoryAvatar,
      @NonNull TextView tvSupplyChainCategoryName) {
    this.rootView = rootView;
    this.ivSupplyChainCategoryAvatar = ivSupplyChainCategoryAvatar;
    this.tvSupplyChainCategoryName = tvSupplyChainCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyChainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyChainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_supply_chain_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyChainCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if iv_supply_chain_category_avatar is found but tv_supply_chain_category_name is
    // not, id holds the second id when the break runs.
    missingId: {
      id = R.id.iv_supply_chain_category_avatar;
      ImageView ivSupplyChainCategoryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplyChainCategoryAvatar == null) {
        break missingId;
      }

      id = R.id.tv_supply_chain_category_name;
      TextView tvSupplyChainCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyChainCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSupplyChainCategoryBinding((LinearLayout) rootView, ivSupplyChainCategoryAvatar,
          tvSupplyChainCategoryName);
    }
    // Uses the root's resources to turn the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
