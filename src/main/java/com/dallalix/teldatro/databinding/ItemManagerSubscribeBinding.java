/*
 * Wraps the item_manager_subscribe layout, whose root is a LinearLayout, and exposes its header
 * title, edit and image icons, item text, nested layout and count view. inflate builds the tree
 * and passes it to bind. bind searches for six IDs in order and builds the binding only if all are
 * present. A missing ID stops the search and raises a NullPointerException naming that resource.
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

public final class ItemManagerSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemManagerAllHeaderTitle;

  @NonNull
  public final ImageView itemManagerEdit;

  @NonNull
  public final ImageView itemManagerImage;

  @NonNull
  public final TextView itemManagerItem;

  /**
   * A child RelativeLayout found under item_manager_layout, not the root.
   */
  @NonNull
  public final RelativeLayout itemManagerLayout;

  @NonNull
  public final CircleTextView itemManagerNum;

  private ItemManagerSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemManagerAllHeaderTitle, @NonNull ImageView itemManagerEdit,
      @NonNull ImageView itemManagerImage, @NonNull TextView itemManagerItem,
      @NonNull RelativeLayout itemManagerLayout, @NonNull CircleTextView itemManagerNum) {
    this.rootView = rootView;
    this.itemManagerAllHeaderTitle = itemManagerAllHeaderTitle;
    this.itemManagerEdit = itemManagerEdit;
    this.itemManagerImage = itemManagerImage;
    this.itemManagerItem = itemManagerItem;
    this.itemManagerLayout = itemManagerLayout;
    this.itemManagerNum = itemManagerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens in the
    // next step so that root stays the inflated view and not the parent. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if item_manager_layout is missing, the first
    // four views are found, the fifth check breaks, and id still equals R.id.item_manager_layout
    // for the message.
    missingId: {
      id = R.id.item_manager_all_header_title;
      TextView itemManagerAllHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerAllHeaderTitle == null) {
        break missingId;
      }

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

      // Searched by ID, whereas the item_manager_change binding fills its same-named field from
      // the root.
      id = R.id.item_manager_layout;
      RelativeLayout itemManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerLayout == null) {
        break missingId;
      }

      id = R.id.item_manager_num;
      CircleTextView itemManagerNum = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerNum == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new ItemManagerSubscribeBinding((LinearLayout) rootView, itemManagerAllHeaderTitle,
          itemManagerEdit, itemManagerImage, itemManagerItem, itemManagerLayout, itemManagerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
