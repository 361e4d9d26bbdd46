package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;
import com.teldatro.widget.BorderTextView;

/**
 * Holds the views of R.layout.dialog_device_cover. Every field is looked up once in bind and is never
 * reassigned.
 */
public final class DialogDeviceCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvAlbum;

  @NonNull
  public final BorderTextView btvCameraSnapshot;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvTakePhoto;

  private DialogDeviceCoverBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvAlbum, @NonNull BorderTextView btvCameraSnapshot, @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvTakePhoto) {
    this.rootView = rootView;
    this.btvAlbum = btvAlbum;
    this.btvCameraSnapshot = btvCameraSnapshot;
    this.btvCancel = btvCancel;
    this.btvTakePhoto = btvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_album;
      BorderTextView btvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btvAlbum == null) {
        break missingId;
      }

      id = R.id.btv_camera_snapshot;
      BorderTextView btvCameraSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btvCameraSnapshot == null) {
        break missingId;
      }

      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_take_photo;
      BorderTextView btvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btvTakePhoto == null) {
        break missingId;
      }

      return new DialogDeviceCoverBinding((LinearLayout) rootView, btvAlbum, btvCameraSnapshot, btvCancel, btvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
