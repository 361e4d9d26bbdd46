/*
 * Binds a photo grid cell whose root is a FrameLayout holding four images (delete, photo, a large
 * and a small play marker) and a recording text. inflate creates the cell unattached, adds it to a
 * parent only when attachToParent is true, and passes it to bind. bind checks the five children in
 * a fixed order and builds the binding only when every one is found; otherwise it throws with the
 * first missing id. A returned binding therefore always holds all five views.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemCruisePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPhotoGridDelete;

  @NonNull
  public final ImageView itemPhotoGridPhoto;

  @NonNull
  public final ImageView itemPhotoGridPlay;

  @NonNull
  public final ImageView itemPhotoGridPlaySmall;

  @NonNull
  public final TextView recordingVideoTv;

  private ItemCruisePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemPhotoGridDelete, @NonNull ImageView itemPhotoGridPhoto,
      @NonNull ImageView itemPhotoGridPlay, @NonNull ImageView itemPhotoGridPlaySmall,
      @NonNull TextView recordingVideoTv) {
    this.rootView = rootView;
    this.itemPhotoGridDelete = itemPhotoGridDelete;
    this.itemPhotoGridPhoto = itemPhotoGridPhoto;
    this.itemPhotoGridPlay = itemPhotoGridPlay;
    this.itemPhotoGridPlaySmall = itemPhotoGridPlaySmall;
    this.recordingVideoTv = recordingVideoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container yet; the cell comes back unattached with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps one root object for bind; the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cruise_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so it names whichever view broke out; e.g. with delete and
    // photo found but item_photo_grid_play missing, that id is reported and the last two are never
    // searched.
    missingId: {
      id = R.id.item_photo_grid_delete;
      ImageView itemPhotoGridDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridDelete == null) {
        break missingId;
      }

      id = R.id.item_photo_grid_photo;
      ImageView itemPhotoGridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridPhoto == null) {
        break missingId;
      }

      id = R.id.item_photo_grid_play;
      ImageView itemPhotoGridPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridPlay == null) {
        break missingId;
      }

      id = R.id.item_photo_grid_play_small;
      ImageView itemPhotoGridPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridPlaySmall == null) {
        break missingId;
      }

      id = R.id.recording_video_tv;
      TextView recordingVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingVideoTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a wrong root type gives
      // a ClassCastException rather than a missing-view message.
      return new ItemCruisePhotoBinding((FrameLayout) rootView, itemPhotoGridDelete,
          itemPhotoGridPhoto, itemPhotoGridPlay, itemPhotoGridPlaySmall, recordingVideoTv);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
