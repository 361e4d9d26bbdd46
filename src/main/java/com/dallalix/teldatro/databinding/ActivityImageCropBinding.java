/*
 * Binds the activity_image_crop layout's RelativeLayout root and its one required CropImageView.
 * inflate passes the inflated root to bind, which either returns the binding or throws naming the
 * missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.crop.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView imageCropImage;

  private ActivityImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView imageCropImage) {
    this.rootView = rootView;
    this.imageCropImage = imageCropImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent; attaching is
    // done by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_crop_image;
      // The generic lookup casts to CropImageView; a view with this id but another class throws
      // ClassCastException instead of the missing-id error.
      CropImageView imageCropImage = ViewBindings.findChildViewById(rootView, id);
      if (imageCropImage == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((RelativeLayout) rootView, imageCropImage);
    }
    // With a single required view, id here is always image_crop_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
