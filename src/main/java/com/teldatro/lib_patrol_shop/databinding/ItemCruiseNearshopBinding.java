/*
 * Inflates the item_cruise_nearshop layout, or wraps an already inflated copy, and keeps typed
 * references to its ConstraintLayout root, two ImageViews and two TextViews. Both inflate
 * overloads end in bind, the only caller of the private constructor, so an instance exists only
 * once all four children are found, and its final fields stay tied to that view tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseNearshopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvShop;

  private ItemCruiseNearshopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNavigation, @NonNull TextView tvDistance, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNavigation = ivNavigation;
    this.tvDistance = tvDistance;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseNearshopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from any
    // container, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseNearshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is always done by the step below,
    // so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_cruise_nearshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseNearshopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_icon, iv_navigation, tv_distance, tv_shop, so when several views are absent
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      return new ItemCruiseNearshopBinding((ConstraintLayout) rootView, ivIcon, ivNavigation,
          tvDistance, tvShop);
    }
    // For example, if iv_icon is found but iv_navigation is not, id still holds the iv_navigation
    // id and the message ends with package:id/iv_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
