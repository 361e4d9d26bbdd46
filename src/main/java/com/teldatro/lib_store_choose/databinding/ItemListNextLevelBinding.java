/*
 * Wraps the item_list_next_level layout, a LinearLayout row, in an object with one final field per
 * required child view. inflate creates the view tree and then delegates to bind. bind can also be
 * called alone on a root that was inflated elsewhere, such as a recycled row view. It checks the
 * five children in a fixed order and stops at the first missing one, so only one missing id is
 * reported even when several are absent.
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

public final class ItemListNextLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrgIco;

  @NonNull
  public final AppCompatTextView itemListNextItem;

  @NonNull
  public final ImageView itemListOrgSelect;

  @NonNull
  public final ImageView ivOrgNext;

  /**
   * Typed only as View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View viewDecoration;

  private ItemListNextLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOrgIco,
      @NonNull AppCompatTextView itemListNextItem, @NonNull ImageView itemListOrgSelect,
      @NonNull ImageView ivOrgNext, @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.imgOrgIco = imgOrgIco;
    this.itemListNextItem = itemListNextItem;
    this.itemListOrgSelect = itemListOrgSelect;
    this.ivOrgNext = ivOrgNext;
    this.viewDecoration = viewDecoration;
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
    // With attach false, inflate returns the inflated root rather than the parent, so bind always
    // receives the row and not the container.
    View root = inflater.inflate(R.layout.item_list_next_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNextLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, after a break, id still names the view
      // that was not found.
      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      id = R.id.item_list_next_item;
      AppCompatTextView itemListNextItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListNextItem == null) {
        break missingId;
      }

      id = R.id.item_list_org_select;
      ImageView itemListOrgSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrgSelect == null) {
        break missingId;
      }

      id = R.id.iv_org_next;
      ImageView ivOrgNext = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgNext == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all children were found; a root of another type
      // fails here with ClassCastException.
      return new ItemListNextLevelBinding((LinearLayout) rootView, imgOrgIco, itemListNextItem,
          itemListOrgSelect, ivOrgNext, viewDecoration);
    }
    // getResourceName yields the full package:type/entry name of the id, and throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
