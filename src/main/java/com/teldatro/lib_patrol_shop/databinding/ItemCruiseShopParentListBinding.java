/*
 * Inflates or binds the item_cruise_shop_parent_list layout and keeps typed references to five
 * child views and the root. Both inflate overloads end in bind, which looks up the children in
 * field order and throws NullPointerException naming the first id it cannot find. The constructor
 * runs only after every child is found. itemCruiseShopParentLayout is the root itself, so it and
 * getRoot() are one LinearLayout.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseShopParentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCruiseShopItemLayout;

  /**
   * Typed as ImageView; a view of a different class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView itemCruiseShopParentAdd;

  @NonNull
  public final TextView itemCruiseShopParentItem;

  /**
   * Taken from the root by cast in bind, not found by id, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout itemCruiseShopParentLayout;

  @NonNull
  public final TextView itemCruiseShopParentProgress;

  @NonNull
  public final TextView itemCruiseShopScoreProgress;

  private ItemCruiseShopParentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCruiseShopItemLayout, @NonNull ImageView itemCruiseShopParentAdd,
      @NonNull TextView itemCruiseShopParentItem, @NonNull LinearLayout itemCruiseShopParentLayout,
      @NonNull TextView itemCruiseShopParentProgress,
      @NonNull TextView itemCruiseShopScoreProgress) {
    this.rootView = rootView;
    this.itemCruiseShopItemLayout = itemCruiseShopItemLayout;
    this.itemCruiseShopParentAdd = itemCruiseShopParentAdd;
    this.itemCruiseShopParentItem = itemCruiseShopParentItem;
    this.itemCruiseShopParentLayout = itemCruiseShopParentLayout;
    this.itemCruiseShopParentProgress = itemCruiseShopParentProgress;
    this.itemCruiseShopScoreProgress = itemCruiseShopScoreProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_shop_parent_list, parent, false);
    // parent must be non-null when attachToParent is true; bind runs after addView, so a failed
    // lookup leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopParentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.item_cruise_shop_item_layout;
      LinearLayout itemCruiseShopItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopItemLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_parent_add;
      ImageView itemCruiseShopParentAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopParentAdd == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_parent_item;
      TextView itemCruiseShopParentItem = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopParentItem == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first three children are found; findChildViewById never
      // matches the root itself.
      LinearLayout itemCruiseShopParentLayout = (LinearLayout) rootView;

      id = R.id.item_cruise_shop_parent_progress;
      TextView itemCruiseShopParentProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopParentProgress == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_score_progress;
      TextView itemCruiseShopScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopScoreProgress == null) {
        break missingId;
      }

      return new ItemCruiseShopParentListBinding((LinearLayout) rootView,
          itemCruiseShopItemLayout, itemCruiseShopParentAdd, itemCruiseShopParentItem,
          itemCruiseShopParentLayout, itemCruiseShopParentProgress, itemCruiseShopScoreProgress);
    }
    // For example, with item_cruise_shop_parent_add absent, id still holds
    // R.id.item_cruise_shop_parent_add when the break fires, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
