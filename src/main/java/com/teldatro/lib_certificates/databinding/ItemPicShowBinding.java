/*
 * Binds the item_pic_show layout, a CardView root with one ImageView inside. Both inflate methods
 * end in bind, which throws if the image child is absent.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemPicShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flPictureLayout;

  @NonNull
  public final ImageView ivPresenterPicture;

  /**
   * Receives the same CardView as both rootView and flPictureLayout.
   */
  private ItemPicShowBinding(@NonNull CardView rootView, @NonNull CardView flPictureLayout,
      @NonNull ImageView ivPresenterPicture) {
    this.rootView = rootView;
    this.flPictureLayout = flPictureLayout;
    this.ivPresenterPicture = ivPresenterPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, and any parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is stored as flPictureLayout, so flPictureLayout and getRoot return the
      // same object; this cast runs before any lookup, so a non-CardView root throws
      // ClassCastException first.
      CardView flPictureLayout = (CardView) rootView;

      id = R.id.iv_presenter_picture;
      ImageView ivPresenterPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterPicture == null) {
        break missingId;
      }

      return new ItemPicShowBinding((CardView) rootView, flPictureLayout, ivPresenterPicture);
    }
    // Reached only when iv_presenter_picture is not found, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
