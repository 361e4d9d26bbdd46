/*
 * Binds view_reference_face_photo, a LinearLayout root with an ImageView and a TextView, to typed
 * fields. The inflate overloads create the root, optionally add it to a parent, and pass it to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one
 * absent, so any returned binding holds non-null views.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewReferenceFacePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are looked up only beneath the root, so a view with the same id elsewhere in the
   * window but outside this layout still counts as missing.
   */
  @NonNull
  public final ImageView referenceFacePhotoCancelImg;

  @NonNull
  public final TextView referenceFacePhotoCancelTv;

  private ViewReferenceFacePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView referenceFacePhotoCancelImg,
      @NonNull TextView referenceFacePhotoCancelTv) {
    this.rootView = rootView;
    this.referenceFacePhotoCancelImg = referenceFacePhotoCancelImg;
    this.referenceFacePhotoCancelTv = referenceFacePhotoCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferenceFacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferenceFacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; attaching happens in
    // the next step and calls addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.view_reference_face_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferenceFacePhotoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.reference_face_photo_cancel_img;
      ImageView referenceFacePhotoCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (referenceFacePhotoCancelImg == null) {
        break missingId;
      }

      id = R.id.reference_face_photo_cancel_tv;
      TextView referenceFacePhotoCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceFacePhotoCancelTv == null) {
        break missingId;
      }

      // The image is resolved before the text, so if both are absent the message names
      // reference_face_photo_cancel_img. The root must be a LinearLayout for the cast.
      return new ViewReferenceFacePhotoBinding((LinearLayout) rootView, referenceFacePhotoCancelImg,
          referenceFacePhotoCancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
