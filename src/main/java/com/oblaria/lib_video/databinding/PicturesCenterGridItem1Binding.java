/*
 * Wraps the pictures_center_grid_item_1 layout, a RelativeLayout root with three ImageView
 * children, in a binding whose fields are filled by bind. inflate builds the layout, attaches it
 * to the parent only when asked, and then runs bind on the root. bind looks up the three images in
 * order and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * Its fields, ids and lookup order match PicturesCenterGridItemNewBinding; only the inflated
 * layout resource differs.
 */
public final class PicturesCenterGridItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picturesCenterGridItemImage;

  @NonNull
  public final ImageView picturesCenterGridPlay;

  @NonNull
  public final ImageView picturesImPicChooseStatus;

  private PicturesCenterGridItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picturesCenterGridItemImage, @NonNull ImageView picturesCenterGridPlay,
      @NonNull ImageView picturesImPicChooseStatus) {
    this.rootView = rootView;
    this.picturesCenterGridItemImage = picturesCenterGridItemImage;
    this.picturesCenterGridPlay = picturesCenterGridPlay;
    this.picturesImPicChooseStatus = picturesImPicChooseStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCenterGridItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterGridItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand afterwards keeps the parent's layout params but
    // returns the item root itself.
    View root = inflater.inflate(R.layout.pictures_center_grid_item_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterGridItem1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when two views are missing only the earlier one is
      // reported; with the image and the play icon both absent, the message names the image.
      id = R.id.pictures_center_grid_item_image;
      ImageView picturesCenterGridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterGridItemImage == null) {
        break missingId;
      }

      id = R.id.pictures_center_grid_play;
      ImageView picturesCenterGridPlay = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterGridPlay == null) {
        break missingId;
      }

      id = R.id.pictures_im_pic_choose_status;
      ImageView picturesImPicChooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (picturesImPicChooseStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed; a root that is not a
      // RelativeLayout fails at this point with ClassCastException.
      return new PicturesCenterGridItem1Binding((RelativeLayout) rootView,
          picturesCenterGridItemImage, picturesCenterGridPlay, picturesImPicChooseStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
