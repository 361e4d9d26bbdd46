/*
 * Wraps the item_add_device layout so callers reach its image, relative container and two marquee
 * text views through typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the four children by id in a fixed order and stores them, with the root, in one
 * object whose fields are final. If any id is absent, no object is made and bind throws an
 * exception naming that id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;
import com.teldatro.widget.MarqueeTextView;

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final MarqueeTextView tvAddDeviceName;

  @NonNull
  public final MarqueeTextView tvInputNetType;

  private ItemAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddDevice,
      @NonNull RelativeLayout rlAddDevice, @NonNull MarqueeTextView tvAddDeviceName,
      @NonNull MarqueeTextView tvInputNetType) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.rlAddDevice = rlAddDevice;
    this.tvAddDeviceName = tvAddDeviceName;
    this.tvInputNetType = tvInputNetType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added by hand, so the returned view is
    // the item itself rather than the parent. Passing attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves the id that was not found. If only
    // tv_input_net_type is absent, the first three lookups succeed and the message names
    // tv_input_net_type.
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device_name;
      MarqueeTextView tvAddDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_input_net_type;
      MarqueeTextView tvInputNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNetType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout layout root; any other root type throws ClassCastException
      // here.
      return new ItemAddDeviceBinding((LinearLayout) rootView, ivAddDevice, rlAddDevice,
          tvAddDeviceName, tvInputNetType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
