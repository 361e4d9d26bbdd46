/*
 * Binds the item_device_cam layout: a ConstraintLayout root with one ImageView and one TextView,
 * exposed as public final fields. inflate builds the view tree, adds it to a parent when asked,
 * then calls bind, which checks for both children before constructing the holder.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemDeviceCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCam;

  @NonNull
  public final TextView tvCam;

  /**
   * Private so that instances come only from bind, which has already checked that every child
   * argument is non-null.
   */
  private ItemDeviceCamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imCam,
      @NonNull TextView tvCam) {
    this.rootView = rootView;
    this.imCam = imCam;
    this.tvCam = tvCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_cam;
      // ViewBindings.findChildViewById searches the children of rootView; a null result breaks out
      // of the labelled block at once, so the later lookup is skipped.
      ImageView imCam = ViewBindings.findChildViewById(rootView, id);
      if (imCam == null) {
        break missingId;
      }

      id = R.id.tv_cam;
      TextView tvCam = ViewBindings.findChildViewById(rootView, id);
      if (tvCam == null) {
        break missingId;
      }

      return new ItemDeviceCamBinding((ConstraintLayout) rootView, imCam, tvCam);
    }
    // With im_cam missing, id still holds R.id.im_cam, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
