/*
 * Binds the item_preview_image layout, a FrameLayout holding one ImageView exposed as
 * ivPreviewImage. inflate delegates to bind, which finds the image by id or throws naming the
 * missing resource.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreviewImage;

  private ItemPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPreviewImage) {
    this.rootView = rootView;
    this.ivPreviewImage = ivPreviewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually when asked, so bind gets the root view
    // itself. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    // With a single required child no labelled block is needed, and the missing-view error is
    // thrown inline right after the one lookup.
    int id = R.id.iv_preview_image;
    ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
    if (ivPreviewImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root; another root type throws ClassCastException here.
    return new ItemPreviewImageBinding((FrameLayout) rootView, ivPreviewImage);
  }
}
