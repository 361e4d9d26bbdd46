/*
 * Wraps the item_only_image_show layout, whose root is itself a ShapeableImageView, so the binding
 * holds that single view twice: as the root and as ivImage. inflate hands the root to bind, which
 * needs no child lookups.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.crm.R;

public final class ItemOnlyImageShowBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  private ItemOnlyImageShowBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlyImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlyImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_only_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlyImageShowBinding bind(@NonNull View rootView) {
    // There are no lookups here to report a missing view, so the null root is checked directly. A
    // non-null root that is not a ShapeableImageView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView ivImage = (ShapeableImageView) rootView;

    return new ItemOnlyImageShowBinding((ShapeableImageView) rootView, ivImage);
  }
}
