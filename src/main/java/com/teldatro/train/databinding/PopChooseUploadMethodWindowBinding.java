/*
 * Binds the upload-method popup, a FrameLayout root with three TextViews for gallery, photo and
 * video choices, to typed fields. inflate creates the view tree and passes its root to bind. bind
 * finds the three children by ID in a fixed order and builds the binding only if every lookup
 * succeeds. A missing child stops the lookups at once and surfaces as a NullPointerException
 * carrying that child's resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class PopChooseUploadMethodWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTakeVideo;

  /**
   * Private; bind is the only caller, so every field is known to be non-null once an instance
   * exists.
   */
  private PopChooseUploadMethodWindowBinding(@NonNull FrameLayout rootView,
                                             @NonNull TextView tvGallery, @NonNull TextView tvTakePhoto,
                                             @NonNull TextView tvTakeVideo) {
    this.rootView = rootView;
    this.tvGallery = tvGallery;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeVideo = tvTakeVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseUploadMethodWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseUploadMethodWindowBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view stays this layout's
    // FrameLayout root, which bind then casts; with a true flag the inflater would return parent.
    View root = inflater.inflate(R.layout.pop_choose_upload_method_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseUploadMethodWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new PopChooseUploadMethodWindowBinding((FrameLayout) rootView, tvGallery, tvTakePhoto,
          tvTakeVideo);
    }
    // For example, with tv_gallery present but tv_take_photo absent, id holds R.id.tv_take_photo
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
