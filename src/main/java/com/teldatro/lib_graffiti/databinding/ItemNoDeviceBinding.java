/*
 * Wraps the item_no_device layout, giving typed access to an image view and an inner
 * RelativeLayout beneath a RelativeLayout root. Inflating builds the tree and passes it to bind.
 * bind searches for both children by id in order and returns the holder only if both exist.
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

public final class ItemNoDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceNone;

  @NonNull
  public final RelativeLayout rlNoneDevice;

  private ItemNoDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceNone,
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
  public static ItemNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; addView attaches it when asked and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.item_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDeviceBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemNoDeviceBinding((RelativeLayout) rootView, ivDeviceNone, rlNoneDevice);
    }
    // id still holds the lookup that came back null, for example rl_none_device when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
