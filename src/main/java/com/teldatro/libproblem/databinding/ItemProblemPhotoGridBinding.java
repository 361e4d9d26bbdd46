/*
 * Binds layout item_problem_photo_grid, whose FrameLayout root holds one required RatioImageView.
 * Inflate builds the tree and passes the root to bind. Bind finds the image by id and returns the
 * binding, or throws naming the missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.RatioImageView;

public final class ItemProblemPhotoGridBinding implements ViewBinding {
  /**
   * Set from the bound view cast to FrameLayout; a root of any other type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView itemPhotoGridPhoto;

  private ItemProblemPhotoGridBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView itemPhotoGridPhoto) {
    this.rootView = rootView;
    this.itemPhotoGridPhoto = itemPhotoGridPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the new root is returned for bind.
    View root = inflater.inflate(R.layout.item_problem_photo_grid, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemPhotoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_photo_grid_photo;
      // The assignment casts the result to RatioImageView, so a view with this id of another type
      // throws ClassCastException.
      RatioImageView itemPhotoGridPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoGridPhoto == null) {
        break missingId;
      }

      return new ItemProblemPhotoGridBinding((FrameLayout) rootView, itemPhotoGridPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
