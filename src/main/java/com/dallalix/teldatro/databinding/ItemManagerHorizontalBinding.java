/*
 * Gives typed access to the views of the item_manager_horizontal layout: inflate creates the tree
 * from that resource, and bind collects its child views plus the root. bind checks each required
 * ID in turn, from item_manager_edit to view_divider, and builds the binding only when every one
 * is present. Otherwise it throws with the first absent ID's resource name. Here the ll_item
 * container is a ConstraintLayout, and a divider view is also required.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class ItemManagerHorizontalBinding implements ViewBinding {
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
  public final ConstraintLayout llItem;

  /**
   * Looked up last in bind, so a layout lacking only this divider still fails after every other
   * lookup succeeds.
   */
  @NonNull
  public final View viewDivider;

  private ItemManagerHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemManagerEdit, @NonNull ImageView itemManagerImage,
      @NonNull TextView itemManagerItem, @NonNull RelativeLayout itemManagerLayout,
      @NonNull CircleTextView itemManagerNum, @NonNull ImageView itemManagerRemove,
      @NonNull ConstraintLayout llItem, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemManagerEdit = itemManagerEdit;
    this.itemManagerImage = itemManagerImage;
    this.itemManagerItem = itemManagerItem;
    this.itemManagerLayout = itemManagerLayout;
    this.itemManagerNum = itemManagerNum;
    this.itemManagerRemove = itemManagerRemove;
    this.llItem = llItem;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent rather than the inflated root when asked to attach.
    // Inflating detached and adding manually keeps root pointing at the row that bind needs. With
    // the flag set, parent may not be null.
    View root = inflater.inflate(R.layout.item_manager_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup. Each break skips the constructor
    // call and falls through to the throw, with id still holding the ID just searched.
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

      // The root serves as item_manager_layout directly; no ID is checked for it, so it never
      // appears in the error message.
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
      // The generic lookup takes ConstraintLayout from the target type. A view of another type
      // under this ID fails at the assignment with ClassCastException, not at the null check.
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemManagerHorizontalBinding((RelativeLayout) rootView, itemManagerEdit,
          itemManagerImage, itemManagerItem, itemManagerLayout, itemManagerNum, itemManagerRemove,
          llItem, viewDivider);
    }
    // Turns the numeric ID into its resource name; for example, a missing divider yields a message
    // ending in the view_divider entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
