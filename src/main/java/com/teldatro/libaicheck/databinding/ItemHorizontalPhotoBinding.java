/*
 * Binds the item_horizontal_photo card, exposing the photo image, a corner-mark image and the card
 * itself. bind looks up the two images by id and reuses the root card as the container field.
 * getRoot and cardPhotoContainer therefore return the same object.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemHorizontalPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through this field, such as elevation or corner
   * radius, affect the row's root.
   */
  @NonNull
  public final CardView cardPhotoContainer;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivPhoto;

  private ItemHorizontalPhotoBinding(@NonNull CardView rootView,
      @NonNull CardView cardPhotoContainer, @NonNull ImageView ivCornerMark,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.cardPhotoContainer = cardPhotoContainer;
    this.ivCornerMark = ivCornerMark;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_horizontal_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById skips the view passed in, so the container can only be taken from the root
    // directly. This cast runs first, so a non-CardView root fails before either image is checked.
    missingId: {
      // The root card is itself the photo container.
      CardView cardPhotoContainer = (CardView) rootView;

      id = R.id.iv_corner_mark;
      ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemHorizontalPhotoBinding((CardView) rootView, cardPhotoContainer, ivCornerMark,
          ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
