/*
 * Wraps the item_no_date layout, exposing an image view and an inner RelativeLayout under a
 * RelativeLayout root. The inflate overloads create the tree and hand it to bind. bind looks up
 * both children by id and builds the holder, or throws an exception naming the first id not found.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ItemNoDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceNone;

  /**
   * This view is found by id among the root's children, so it is a separate view from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlNoneDevice;

  private ItemNoDateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceNone,
      @NonNull RelativeLayout rlNoneDevice) {
    this.rootView = rootView;
    this.ivDeviceNone = ivDeviceNone;
    this.rlNoneDevice = rlNoneDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept detached while inflating so the item itself is returned. addView attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_no_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDateBinding bind(@NonNull View rootView) {
    int id;
    // If iv_device_none is absent, rl_none_device is not searched and the message names
    // iv_device_none.
    missingId: {
      id = R.id.iv_device_none;
      ImageView ivDeviceNone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNone == null) {
        break missingId;
      }

      id = R.id.rl_none_device;
      RelativeLayout rlNoneDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoneDevice == null) {
        break missingId;
      }

      return new ItemNoDateBinding((RelativeLayout) rootView, ivDeviceNone, rlNoneDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
