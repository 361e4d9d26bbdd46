/*
 * Wraps the item_binded_device_state layout, giving typed access to a DeviceBatteryView, two image
 * views, an inner LinearLayout and three text views. Inflating builds the tree and passes it to
 * bind. bind looks up all seven children by id in order and builds the holder, with its
 * LinearLayout root, only when every one is found. The first missing id stops the lookups and
 * raises an exception that names it.
 */
package com.teldatro.lib_graffiti.databinding;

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

import com.teldatro.lib_graffiti.R;
import com.teldatro.lib_graffiti.utils.DeviceBatteryView;

public final class ItemBindedDeviceStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is declared as DeviceBatteryView, so the view under iv_battery_status must be that
   * class or a subclass. A view of another class fails at the assignment in bind.
   */
  @NonNull
  public final DeviceBatteryView ivBatteryStatus;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivOfflineIndicator;

  @NonNull
  public final LinearLayout llDeviceInfor;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceState;

  private ItemBindedDeviceStateBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceBatteryView ivBatteryStatus, @NonNull ImageView ivDevice,
      @NonNull ImageView ivOfflineIndicator, @NonNull LinearLayout llDeviceInfor,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivDevice = ivDevice;
    this.ivOfflineIndicator = ivOfflineIndicator;
    this.llDeviceInfor = llDeviceInfor;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindedDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindedDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item, and addView attaches it on
    // request. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_binded_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindedDeviceStateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break carries the failed id out of the block.
    // For example, with ll_device_infor absent, the battery, device and offline views are found,
    // the three text views are never looked up, and the message names ll_device_infor.
    missingId: {
      id = R.id.iv_battery_status;
      DeviceBatteryView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_offline_indicator;
      ImageView ivOfflineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineIndicator == null) {
        break missingId;
      }

      id = R.id.ll_device_infor;
      LinearLayout llDeviceInfor = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfor == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemBindedDeviceStateBinding((LinearLayout) rootView, ivBatteryStatus, ivDevice,
          ivOfflineIndicator, llDeviceInfor, tvDeviceName, tvDeviceNum, tvDeviceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
