/*
 * Binds the item_module_change layout, whose RelativeLayout root also serves as one of the exposed
 * fields. Four child views are found by ID in order, while the root is taken by a plain cast. An
 * instance is created only when every lookup succeeds, and otherwise bind throws a
 * NullPointerException naming the missing ID.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemModuleChangeBinding implements ViewBinding {
  /**
   * Same object as itemManagerLayout, because bind fills both from the passed root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemManagerEdit;

  @NonNull
  public final ImageView itemManagerImage;

  @NonNull
  public final TextView itemManagerItem;

  @NonNull
  public final RelativeLayout itemManagerLayout;

  @NonNull
  public final ImageView itemManagerRemove;

  private ItemModuleChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemManagerEdit, @NonNull ImageView itemManagerImage,
      @NonNull TextView itemManagerItem, @NonNull RelativeLayout itemManagerLayout,
      @NonNull ImageView itemManagerRemove) {
    this.rootView = rootView;
    this.itemManagerEdit = itemManagerEdit;
    this.itemManagerImage = itemManagerImage;
    this.itemManagerItem = itemManagerItem;
    this.itemManagerLayout = itemManagerLayout;
    this.itemManagerRemove = itemManagerRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the RelativeLayout root, not the parent, reaches bind.
    // Attachment happens just after through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path, with id holding the ID that was not found.
    missingId: {
      id = R.id.item_manager_edit;
      ImageView itemManagerEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerEdit == null) {
        break missingId;
      }

      id = R.id.item_manager_image;
      ImageView itemManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerImage == null) {
        break missingId;
      }

      id = R.id.item_manager_item;
      TextView itemManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerItem == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, because findChildViewById only searches below
      // rootView. No ID is checked here, and a root of another type throws ClassCastException
      // before item_manager_remove is examined.
      RelativeLayout itemManagerLayout = (RelativeLayout) rootView;

      id = R.id.item_manager_remove;
      ImageView itemManagerRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerRemove == null) {
        break missingId;
      }

      return new ItemModuleChangeBinding((RelativeLayout) rootView, itemManagerEdit, itemManagerImage,
          itemManagerItem, itemManagerLayout, itemManagerRemove);
    }
    // Only reached after a break. It turns the last assigned ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
