/*
 * Inflates the item_manager_change layout, or wraps one that is already inflated, and keeps typed
 * references to its views so callers do not repeat ID lookups. Both inflate overloads end in bind.
 * bind resolves each child by ID in a fixed order, then either builds the instance through the
 * private constructor or throws, naming the first ID it could not find. All references are final
 * and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class ItemManagerChangeBinding implements ViewBinding {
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
  public final CircleTextView itemManagerNum;

  @NonNull
  public final ImageView itemManagerRemove;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemManagerChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemManagerEdit, @NonNull ImageView itemManagerImage,
      @NonNull TextView itemManagerItem, @NonNull RelativeLayout itemManagerLayout,
      @NonNull CircleTextView itemManagerNum, @NonNull ImageView itemManagerRemove,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemManagerEdit = itemManagerEdit;
    this.itemManagerImage = itemManagerImage;
    this.itemManagerItem = itemManagerItem;
    this.itemManagerLayout = itemManagerLayout;
    this.itemManagerNum = itemManagerNum;
    this.itemManagerRemove = itemManagerRemove;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a container until
    // one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so parent only supplies layout params and the add
    // happens once, below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_manager_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the view that was missing. For example, if item_manager_image is absent, the checks stop
    // there and the edit view found earlier is dropped.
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

      // No lookup and no id update here: the root itself fills this field. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout itemManagerLayout = (RelativeLayout) rootView;

      id = R.id.item_manager_num;
      CircleTextView itemManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerNum == null) {
        break missingId;
      }

      id = R.id.item_manager_remove;
      ImageView itemManagerRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerRemove == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      return new ItemManagerChangeBinding((RelativeLayout) rootView, itemManagerEdit, itemManagerImage,
          itemManagerItem, itemManagerLayout, itemManagerNum, itemManagerRemove, llItem);
    }
    // Reached only through a break; the message ends in the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
