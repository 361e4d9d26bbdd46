/*
 * Binds the pop_window_device_switch layout: a RelativeLayout root that holds a RecyclerView and a
 * plain View, both required. inflate passes the new root to bind. bind finds rv_device first and
 * v_bg second, and calls the constructor only once both are present.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_pos.R;

public final class PopWindowDeviceSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View vBg;

  private PopWindowDeviceSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeviceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's own RelativeLayout
    // even when a parent is given. Attaching, when asked, is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_window_device_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeviceSwitchBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Because rv_device is checked first, when both views are missing the exception names only
    // rv_device.
    missingId: {
      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new PopWindowDeviceSwitchBinding((RelativeLayout) rootView, rvDevice, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of whichever id failed, taken from id at the moment of the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
