/*
 * Gives typed access to the item_list_pick layout, a LinearLayout containing one checkable text
 * item. Both inflate overloads build the tree and call bind. bind resolves the item by id and
 * throws a NullPointerException with the field name when it is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class ItemListPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatCheckedTextView, so the view with this id must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView itemListPickItem;

  private ItemListPickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView itemListPickItem) {
    this.rootView = rootView;
    this.itemListPickItem = itemListPickItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_list_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPickBinding bind(@NonNull View rootView) {
    AppCompatCheckedTextView itemListPickItem = rootView.findViewById(R.id.item_list_pick_item);
    if (itemListPickItem == null) {
      String missingId = "itemListPickItem";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // bind requires its argument to be a LinearLayout for this cast.
    return new ItemListPickBinding((LinearLayout) rootView, itemListPickItem);
  }
}
