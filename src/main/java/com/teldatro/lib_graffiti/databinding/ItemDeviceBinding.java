/*
 * Wraps the item_device layout, exposing its LinearLayout root both through getRoot and as
 * llDevice, plus one text view. bind takes the root directly for llDevice and searches only for
 * tv_device_name. If that view is absent, bind throws an exception naming its id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through llDevice or through getRoot act on
   * one view.
   */
  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDevice,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.llDevice = llDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so the item is returned. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the llDevice container.
      LinearLayout llDevice = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup that can fail, so an error thrown from this bind always names
      // tv_device_name.
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemDeviceBinding((LinearLayout) rootView, llDevice, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
