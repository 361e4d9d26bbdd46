/*
 * Gives typed access to the item_cruise_category_child layout: a text view, a selection image and
 * the LinearLayout root, which is also exposed as llItem. bind looks up the two children by id and
 * fails with the name of the first missing id. The inflate overloads inflate the layout and pass
 * its root to bind.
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

public final class ItemCruiseCategoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInfoListItem;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout llItem;

  private ItemCruiseCategoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemInfoListItem, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemInfoListItem = itemInfoListItem;
    this.ivSelect = ivSelect;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_cruise_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseCategoryChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_info_list_item;
      TextView itemInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoListItem == null) {
        break missingId;
      }

      // This is checked after item_info_list_item, so if both are absent the error names
      // item_info_list_item.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so no id is involved and nothing can be
      // missing here.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemCruiseCategoryChildBinding((LinearLayout) rootView, itemInfoListItem, ivSelect,
          llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
