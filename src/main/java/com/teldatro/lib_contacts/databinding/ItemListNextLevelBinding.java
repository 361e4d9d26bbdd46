/*
 * Gives typed access to the item_list_next_level layout, a LinearLayout holding a text item and an
 * image. The inflate overloads create the view tree and delegate to bind. bind resolves both
 * children by id in order, text first, and throws a NullPointerException naming the first missing
 * one; on success it returns an immutable holder of the root and both children.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_contacts.R;

public final class ItemListNextLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass; the
   * assignment from findViewById's generic result checks the type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final AppCompatTextView itemListNextItem;

  @NonNull
  public final ImageView itemListOrgSelect;

  private ItemListNextLevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemListNextItem, @NonNull ImageView itemListOrgSelect) {
    this.rootView = rootView;
    this.itemListNextItem = itemListNextItem;
    this.itemListOrgSelect = itemListOrgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNextLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNextLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_next_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNextLevelBinding bind(@NonNull View rootView) {
    AppCompatTextView itemListNextItem = rootView.findViewById(R.id.item_list_next_item);
    if (itemListNextItem == null) {
      String missingId = "itemListNextItem";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView itemListOrgSelect = rootView.findViewById(R.id.item_list_org_select);
    if (itemListOrgSelect == null) {
      String missingId = "itemListOrgSelect";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // bind's argument must be a LinearLayout for this cast to succeed.
    return new ItemListNextLevelBinding((LinearLayout) rootView, itemListNextItem, itemListOrgSelect);
  }
}
