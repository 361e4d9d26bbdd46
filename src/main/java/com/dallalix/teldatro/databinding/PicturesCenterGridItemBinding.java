/*
 * Gives typed access to the grid cell layout pictures_center_grid_item: a RelativeLayout root and
 * three ImageViews. Callers use inflate to create a cell or bind to wrap an existing one. bind
 * checks each id in turn and returns a binding only when all three views are found, otherwise it
 * throws with the resource name of the first one missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PicturesCenterGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picturesCenterGridItemImage;

  @NonNull
  public final ImageView picturesCenterGridPlay;

  @NonNull
  public final ImageView picturesImPicChooseStatus;

  private PicturesCenterGridItemBinding(@NonNull RelativeLayout rootView,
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
  public static PicturesCenterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the cell is added to it by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pictures_center_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, play, choose status, so when several views are absent the message
    // names the earliest one in that order; if only the play view is absent, id holds its id when
    // the block is left.
    missingId: {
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

      // The RelativeLayout cast fails with ClassCastException if the layout root has another type.
      return new PicturesCenterGridItemBinding((RelativeLayout) rootView,
          picturesCenterGridItemImage, picturesCenterGridPlay, picturesImPicChooseStatus);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
