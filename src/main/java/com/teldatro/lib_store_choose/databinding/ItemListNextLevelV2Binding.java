/*
 * Binds the item_list_next_level_v2 layout, whose LinearLayout root also serves as the
 * itemListOrgV2Root field. inflate builds the tree and hands it to bind. bind resolves the three
 * child views in order, casts the root between the second and third lookups, and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemListNextLevelV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemListNextItem;

  @NonNull
  public final ImageView itemListOrgV2IvNext;

  /**
   * The root view itself, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemListOrgV2Root;

  @NonNull
  public final ImageView itemListOrgV2Select;

  private ItemListNextLevelV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemListNextItem, @NonNull ImageView itemListOrgV2IvNext,
      @NonNull LinearLayout itemListOrgV2Root, @NonNull ImageView itemListOrgV2Select) {
    this.rootView = rootView;
    this.itemListNextItem = itemListNextItem;
    this.itemListOrgV2IvNext = itemListOrgV2IvNext;
    this.itemListOrgV2Root = itemListOrgV2Root;
    this.itemListOrgV2Select = itemListOrgV2Select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNextLevelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the row unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNextLevelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_next_level_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNextLevelV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_next_item;
      AppCompatTextView itemListNextItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListNextItem == null) {
        break missingId;
      }

      id = R.id.item_list_org_v2_iv_next;
      ImageView itemListOrgV2IvNext = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrgV2IvNext == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root. A root that is not a LinearLayout throws ClassCastException here, after the
      // first two lookups have succeeded.
      LinearLayout itemListOrgV2Root = (LinearLayout) rootView;

      id = R.id.item_list_org_v2_select;
      ImageView itemListOrgV2Select = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrgV2Select == null) {
        break missingId;
      }

      // Both root arguments are the same LinearLayout instance.
      return new ItemListNextLevelV2Binding((LinearLayout) rootView, itemListNextItem,
          itemListOrgV2IvNext, itemListOrgV2Root, itemListOrgV2Select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
