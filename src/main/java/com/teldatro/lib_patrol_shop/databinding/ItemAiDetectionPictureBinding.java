/*
 * Binds the item_ai_detection_picture layout, a FrameLayout root with two ImageViews. Inflation
 * leads into bind, which looks up item_image and then item_select and throws with the name of
 * whichever is found missing first.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemAiDetectionPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemSelect;

  private ItemAiDetectionPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDetectionPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDetectionPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the returned view is the layout root. A true
    // attachToParent then adds it through parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_detection_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDetectionPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // This lookup is reached only if item_image was found. If both views are absent, item_image
      // is the one reported.
      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // Built only once both views exist. The root is cast here, so a root that is not a
      // FrameLayout throws ClassCastException.
      return new ItemAiDetectionPictureBinding((FrameLayout) rootView, itemImage, itemSelect);
    }
    // The message carries the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
