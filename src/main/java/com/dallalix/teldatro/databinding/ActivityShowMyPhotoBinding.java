/*
 * Binds the single-image photo layout. inflate produces its LinearLayout root, and bind looks up
 * the one image view. bind returns a binding only if that view exists; otherwise it throws with
 * the missing id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityShowMyPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserPhoto;

  private ActivityShowMyPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUserPhoto) {
    this.rootView = rootView;
    this.imgUserPhoto = imgUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand on the next line.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_show_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMyPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_user_photo;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a ViewGroup root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityShowMyPhotoBinding((LinearLayout) rootView, imgUserPhoto);
    }
    // Reached only when img_user_photo was not found. The name is in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
