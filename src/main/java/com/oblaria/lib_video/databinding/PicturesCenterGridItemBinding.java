/*
 * Wraps the pictures_center_grid_item layout. inflate builds the view tree and hands it to bind,
 * which finds the two ImageViews and stores them, with the RelativeLayout root, in final fields.
 * getRoot returns that root.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblaria.lib_video.R;

public final class PicturesCenterGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picturesCenterGridItemImage;

  @NonNull
  public final ImageView picturesCenterGridPlay;

  private PicturesCenterGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picturesCenterGridItemImage, @NonNull ImageView picturesCenterGridPlay) {
    this.rootView = rootView;
    this.picturesCenterGridItemImage = picturesCenterGridItemImage;
    this.picturesCenterGridPlay = picturesCenterGridPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCenterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned root instead of the parent;
    // attaching then happens by hand below.
    View root = inflater.inflate(R.layout.pictures_center_grid_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterGridItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // A failed lookup breaks out of the labeled block to the throw with missingName set. Falling
    // through to the return means both views exist.
    missingId: {
      ImageView picturesCenterGridItemImage = (ImageView) rootView.findViewById(R.id.pictures_center_grid_item_image);
      if (picturesCenterGridItemImage == null) {
        missingName = "picturesCenterGridItemImage";
        break missingId;
      }

      ImageView picturesCenterGridPlay = (ImageView) rootView.findViewById(R.id.pictures_center_grid_play);
      if (picturesCenterGridPlay == null) {
        missingName = "picturesCenterGridPlay";
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new PicturesCenterGridItemBinding((RelativeLayout) rootView,
          picturesCenterGridItemImage, picturesCenterGridPlay);
    }
    // For example, if the play icon is missing, the message ends with "picturesCenterGridPlay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
