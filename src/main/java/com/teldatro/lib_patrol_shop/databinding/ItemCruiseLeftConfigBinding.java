/*
 * Binds item_cruise_left_config, a CardView root holding a RelativeLayout, four TextViews and a
 * plain View, and also exposes the root as itemCruiseShopParentLayout. The inflate overloads build
 * the tree and call bind; bind resolves each child in field order, casts the root, and returns a
 * holder only when nothing is missing. Because the root appears twice, setting properties on
 * itemCruiseShopParentLayout changes the same CardView that getRoot returns.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseLeftConfigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout itemCruiseShopItemLayout;

  @NonNull
  public final TextView itemCruiseShopParentItem;

  @NonNull
  public final CardView itemCruiseShopParentLayout;

  @NonNull
  public final TextView itemCruiseShopParentProgress;

  @NonNull
  public final TextView itemCruiseShopScoreProgress;

  /**
   * Held only as a plain View; callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View leftProgressBar;

  @NonNull
  public final TextView numberRightTv;

  private ItemCruiseLeftConfigBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout itemCruiseShopItemLayout,
      @NonNull TextView itemCruiseShopParentItem,
      @NonNull CardView itemCruiseShopParentLayout,
      @NonNull TextView itemCruiseShopParentProgress,
      @NonNull TextView itemCruiseShopScoreProgress, @NonNull View leftProgressBar,
      @NonNull TextView numberRightTv) {
    this.rootView = rootView;
    this.itemCruiseShopItemLayout = itemCruiseShopItemLayout;
    this.itemCruiseShopParentItem = itemCruiseShopParentItem;
    this.itemCruiseShopParentLayout = itemCruiseShopParentLayout;
    this.itemCruiseShopParentProgress = itemCruiseShopParentProgress;
    this.itemCruiseShopScoreProgress = itemCruiseShopScoreProgress;
    this.leftProgressBar = leftProgressBar;
    this.numberRightTv = numberRightTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseLeftConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseLeftConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the return value as the item root, which
    // bind needs; inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_cruise_left_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseLeftConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RelativeLayout is the first required child, so it is named in the error whenever it is
      // absent, whatever else is missing.
      id = R.id.item_cruise_shop_item_layout;
      RelativeLayout itemCruiseShopItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopItemLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_parent_item;
      TextView itemCruiseShopParentItem = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopParentItem == null) {
        break missingId;
      }

      // The root is taken by cast, since findChildViewById searches only below the root; a
      // non-CardView root throws ClassCastException here, after the first two lookups passed and
      // before the remaining four run.
      CardView itemCruiseShopParentLayout = (CardView) rootView;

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

      id = R.id.left_progress_bar;
      View leftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressBar == null) {
        break missingId;
      }

      id = R.id.number_right_tv;
      TextView numberRightTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRightTv == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one above succeeded.
      return new ItemCruiseLeftConfigBinding((CardView) rootView, itemCruiseShopItemLayout,
          itemCruiseShopParentItem, itemCruiseShopParentLayout, itemCruiseShopParentProgress,
          itemCruiseShopScoreProgress, leftProgressBar, numberRightTv);
    }
    // Reached only through a break; id still holds the last assigned ID, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
