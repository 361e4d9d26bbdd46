/*
 * Binds the views of the item_problem_photo_submit_grid layout, whose root is a CardView, to typed
 * final fields so callers need no lookups of their own. Either inflate overload builds the view
 * tree and hands its root to bind, which fetches six child views by id and then calls the private
 * constructor. bind can also be used on a view that was inflated elsewhere.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.RatioImageView;

public final class ItemProblemPhotoSubmitGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final ImageView itemPhotoGridDelete;

  @NonNull
  public final RatioImageView itemPhotoGridPhoto;

  @NonNull
  public final ImageView itemPhotoGridPlay;

  @NonNull
  public final ImageView itemPhotoGridPlaySmall;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView recordingVideoTv;

  private ItemProblemPhotoSubmitGridBinding(@NonNull CardView rootView, @NonNull CardView frameLayout,
      @NonNull ImageView itemPhotoGridDelete, @NonNull RatioImageView itemPhotoGridPhoto,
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
  public static ItemProblemPhotoSubmitGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemPhotoSubmitGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_problem_photo_submit_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemPhotoSubmitGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView frameLayout = (CardView) rootView;

      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if only more_iv is absent, id stays R.id.more_iv.
      id = R.id.item_photo_grid_delete;
      ImageView itemPhotoGridDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridDelete == null) {
        break missingId;
      }

      id = R.id.item_photo_grid_photo;
      RatioImageView itemPhotoGridPhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recording_video_tv;
      TextView recordingVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingVideoTv == null) {
        break missingId;
      }

      return new ItemProblemPhotoSubmitGridBinding((CardView) rootView, frameLayout,
          itemPhotoGridDelete, itemPhotoGridPhoto, itemPhotoGridPlay, itemPhotoGridPlaySmall,
          moreIv, recordingVideoTv);
    }
    // Only the first missing view is reported. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
