/*
 * Binds the item_photo_grid layout, whose root is a CardView, to typed fields for its photo, play,
 * delete, more and recording views. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up six child views in a fixed order and either builds the binding or throws,
 * naming the first view not found. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemPhotoGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final ImageView itemPhotoGridDelete;

  @NonNull
  public final ImageFilterView itemPhotoGridPhoto;

  @NonNull
  public final ImageView itemPhotoGridPlay;

  @NonNull
  public final ImageView itemPhotoGridPlaySmall;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView recordingVideoTv;

  private ItemPhotoGridBinding(@NonNull CardView rootView, @NonNull CardView frameLayout,
      @NonNull ImageView itemPhotoGridDelete, @NonNull ImageFilterView itemPhotoGridPhoto,
      @NonNull ImageView itemPhotoGridPlay, @NonNull ImageView itemPhotoGridPlaySmall,
      @NonNull ImageView moreIv, @NonNull TextView recordingVideoTv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.itemPhotoGridDelete = itemPhotoGridDelete;
    this.itemPhotoGridPhoto = itemPhotoGridPhoto;
    this.itemPhotoGridPlay = itemPhotoGridPlay;
    this.itemPhotoGridPlaySmall = itemPhotoGridPlaySmall;
    this.moreIv = moreIv;
    this.recordingVideoTv = recordingVideoTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so
    // layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and attaching is left to the addView call below. That call
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CardView, and this happens before any child
      // lookup.
      CardView frameLayout = (CardView) rootView;

      id = R.id.item_photo_grid_delete;
      ImageView itemPhotoGridDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridDelete == null) {
        break missingId;
      }

      id = R.id.item_photo_grid_photo;
      // findChildViewById is generic, so the result is cast to ImageFilterView on assignment. A
      // view of another type under this id therefore throws ClassCastException rather than
      // returning null.
      ImageFilterView itemPhotoGridPhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // This is the last lookup. If only recording_video_tv is absent, the five views above were
      // already found, id ends as R.id.recording_video_tv, and the message names that id.
      id = R.id.recording_video_tv;
      TextView recordingVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingVideoTv == null) {
        break missingId;
      }

      return new ItemPhotoGridBinding((CardView) rootView, frameLayout, itemPhotoGridDelete,
          itemPhotoGridPhoto, itemPhotoGridPlay, itemPhotoGridPlaySmall, moreIv, recordingVideoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
