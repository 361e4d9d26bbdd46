/*
 * Binds the item_cruise_tempdb layout, a ConstraintLayout root with two image views named itemImg
 * and itemPlay. inflate creates the tree and passes it to bind. bind can also attach the fields to
 * an existing tree. It returns a binding only when both image views are present and otherwise
 * throws with the missing view's resource name.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseTempdbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemPlay;

  private ItemCruiseTempdbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ImageView itemPlay) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemPlay = itemPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseTempdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseTempdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root, not the parent, which bind needs.
    // Adding it to the parent afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.item_cruise_tempdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseTempdbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      // The item_img lookup runs first, so a layout lacking both views reports item_img. A root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      return new ItemCruiseTempdbBinding((ConstraintLayout) rootView, itemImg, itemPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
