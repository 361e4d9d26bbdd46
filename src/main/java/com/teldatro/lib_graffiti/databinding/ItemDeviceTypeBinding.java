/*
 * Wraps the item_device_type layout, exposing a RecyclerView and a text view under a LinearLayout
 * root. Inflating builds the tree and calls bind, which finds the two children by id in order. It
 * returns a holder only when both are present; otherwise it throws an exception naming the first
 * missing id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view itself is bound here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final TextView tvAddDeviceType;

  private ItemDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddDevice, @NonNull TextView tvAddDeviceType) {
    this.rootView = rootView;
    this.rvAddDevice = rvAddDevice;
    this.tvAddDeviceType = tvAddDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root, not the parent, is returned because attachToRoot is false. Attaching is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rv_add_device is missing, tv_add_device_type is never searched and the message names
      // rv_add_device.
      id = R.id.rv_add_device;
      RecyclerView rvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device_type;
      TextView tvAddDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceType == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((LinearLayout) rootView, rvAddDevice, tvAddDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
