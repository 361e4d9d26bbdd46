/*
 * Wraps the item_captured_photo_grid layout so callers reach its delete label, card container and
 * two image views through typed final fields instead of repeated lookups. Both inflate overloads
 * funnel into bind, which resolves each child by id once and builds the holder. getRoot hands back
 * the FrameLayout top view for adding to a list or parent.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemCapturedPhotoGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGridPhotoDelete;

  @NonNull
  public final CardView cardGridPhotoContainer;

  @NonNull
  public final ImageView ivGridPhoto;

  @NonNull
  public final ImageView ivGridPhotoCornerMark;

  private ItemCapturedPhotoGridBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGridPhotoDelete, @NonNull CardView cardGridPhotoContainer,
      @NonNull ImageView ivGridPhoto, @NonNull ImageView ivGridPhotoCornerMark) {
    this.rootView = rootView;
    this.btnGridPhotoDelete = btnGridPhotoDelete;
    this.cardGridPhotoContainer = cardGridPhotoContainer;
    this.ivGridPhoto = ivGridPhoto;
    this.ivGridPhotoCornerMark = ivGridPhotoCornerMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturedPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturedPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's XML
    // attributes. Attaching is done separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_captured_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturedPhotoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id on
    // that view. For example, if iv_grid_photo is absent, the message below names that resource
    // and the corner-mark lookup after it never runs.
    missingId: {
      id = R.id.btn_grid_photo_delete;
      TextView btnGridPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnGridPhotoDelete == null) {
        break missingId;
      }

      id = R.id.card_grid_photo_container;
      CardView cardGridPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardGridPhotoContainer == null) {
        break missingId;
      }

      id = R.id.iv_grid_photo;
      ImageView ivGridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGridPhoto == null) {
        break missingId;
      }

      id = R.id.iv_grid_photo_corner_mark;
      ImageView ivGridPhotoCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGridPhotoCornerMark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemCapturedPhotoGridBinding((FrameLayout) rootView, btnGridPhotoDelete,
          cardGridPhotoContainer, ivGridPhoto, ivGridPhotoCornerMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
