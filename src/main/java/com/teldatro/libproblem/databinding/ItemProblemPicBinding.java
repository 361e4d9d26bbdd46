/*
 * Gives typed access to the photo view and the play icon of the item_problem_pic layout, whose
 * root is a FrameLayout. The inflate overloads create the tree and pass its root to bind, which
 * looks up both children by id before it constructs the holder.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.RatioImageView;

public final class ItemProblemPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView itemPhotoGridPhoto;

  @NonNull
  public final ImageView itemPhotoGridPlay;

  private ItemProblemPicBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView itemPhotoGridPhoto, @NonNull ImageView itemPhotoGridPlay) {
    this.rootView = rootView;
    this.itemPhotoGridPhoto = itemPhotoGridPhoto;
    this.itemPhotoGridPlay = itemPhotoGridPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the layout root, not parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_problem_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The FrameLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ItemProblemPicBinding((FrameLayout) rootView, itemPhotoGridPhoto, itemPhotoGridPlay
      );
    }
    // id holds the lookup that failed. For example, it is R.id.item_photo_grid_play when the photo
    // was found but the play icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
