/*
 * Binds the item_problem_detail_photo layout, whose root is a CardView, to typed references to its
 * number label, photo view and play icon. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id and then builds the holder through the private constructor. The lookup
 * stops at the first absent id and throws a NullPointerException that names it.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.RatioImageView;

public final class ItemProblemDetailPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BorderTextView btvNum;

  /**
   * This is the same object as the root. bind casts the root view itself instead of looking it up,
   * so getRoot() and this field return one CardView.
   */
  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final RatioImageView itemPhotoGridPhoto;

  @NonNull
  public final ImageView itemPhotoGridPlay;

  private ItemProblemDetailPhotoBinding(@NonNull CardView rootView, @NonNull BorderTextView btvNum,
      @NonNull CardView frameLayout, @NonNull RatioImageView itemPhotoGridPhoto,
      @NonNull ImageView itemPhotoGridPlay) {
    this.rootView = rootView;
    this.btvNum = btvNum;
    this.frameLayout = frameLayout;
    this.itemPhotoGridPhoto = itemPhotoGridPhoto;
    this.itemPhotoGridPlay = itemPhotoGridPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it. Attaching is
    // always left false here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_problem_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemDetailPhotoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btv_num;
      BorderTextView btvNum = ViewBindings.findChildViewById(rootView, id);
      if (btvNum == null) {
        break missingId;
      }

      CardView frameLayout = (CardView) rootView;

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

      return new ItemProblemDetailPhotoBinding((CardView) rootView, btvNum, frameLayout,
          itemPhotoGridPhoto, itemPhotoGridPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
