/*
 * Wraps the item_reshoot_photo layout, whose ConstraintLayout root holds a single ImageView.
 * inflate builds the tree and hands it to bind, which looks up item_photo and passes it to the
 * private constructor. If item_photo is absent, bind throws a NullPointerException that names it.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemReshootPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPhoto;

  private ItemReshootPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPhoto) {
    this.rootView = rootView;
    this.itemPhoto = itemPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReshootPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReshootPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root even when a parent is given. The parent then
    // only provides layout params, and attaching, which requires a non-null parent, follows below.
    View root = inflater.inflate(R.layout.item_reshoot_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReshootPhotoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.item_photo;
      ImageView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemReshootPhotoBinding((ConstraintLayout) rootView, itemPhoto);
    }
    // id can only be R.id.item_photo here, so the message always ends with id/item_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
