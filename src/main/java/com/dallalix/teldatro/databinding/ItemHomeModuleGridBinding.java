/*
 * Binds one grid cell: a LinearLayout root with a required image and a required label. inflate
 * creates the cell and hands it to bind. bind looks up the image first and then the label, and
 * throws naming the first one absent, so both fields are non-null on any returned binding.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ItemHomeModuleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemManagerImage;

  @NonNull
  public final TextView itemManagerItem;

  private ItemHomeModuleGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemManagerImage, @NonNull TextView itemManagerItem) {
    this.rootView = rootView;
    this.itemManagerImage = itemManagerImage;
    this.itemManagerItem = itemManagerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only shapes layout params; when attachToParent is
    // true the cell is added here, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_home_module_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleGridBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    // If both views are missing, the image is checked first, so only item_manager_image appears in
    // the message.
    missingId: {
      id = R.id.item_manager_image;
      // A non-ImageView under this id throws ClassCastException on assignment instead of reaching
      // the missing-view branch.
      ImageView itemManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerImage == null) {
        break missingId;
      }

      id = R.id.item_manager_item;
      TextView itemManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerItem == null) {
        break missingId;
      }

      // The root cast assumes the cell layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemHomeModuleGridBinding((LinearLayout) rootView, itemManagerImage,
          itemManagerItem);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
