/*
 * Binds the swipeable list row item_intelligent_device_list. Its top view is a SwipeItemLayout,
 * and bind resolves a status button, a card, a logo image and two text views beneath it, then
 * hands all of them plus the root to the private constructor. The inflate overloads create the
 * view and delegate to bind, so a layout missing any of the five ids fails when the binding is
 * created rather than on first use. The root is exposed twice, through getRoot and through
 * llSwipeItemLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * 智能设备列表子布局
 */
public final class ItemIntelligentDeviceListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final Button btnDevicesStatus;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDeviceLogo;

  /**
   * This is the same object as rootView; bind takes it from a cast of the root rather than from an
   * id lookup.
   */
  @NonNull
  public final SwipeItemLayout llSwipeItemLayout;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemIntelligentDeviceListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull Button btnDevicesStatus, @NonNull CardView cardView, @NonNull ImageView ivDeviceLogo,
      @NonNull SwipeItemLayout llSwipeItemLayout, @NonNull TextView tvDeleteDevice,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnDevicesStatus = btnDevicesStatus;
    this.cardView = cardView;
    this.ivDeviceLogo = ivDeviceLogo;
    this.llSwipeItemLayout = llSwipeItemLayout;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_intelligent_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentDeviceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_devices_status;
      // Lookups run in field order and stop at the first miss. If both cardView and tv_device_name
      // are absent, the exception names cardView only.
      Button btnDevicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDevicesStatus == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The result is assigned to CardView through the lookup's generic return type. A view with
      // this id but of another type therefore throws ClassCastException instead of reaching the
      // missing-view report.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      // There is no null check here because this field is the root itself and cannot be missing.
      // The cast still throws ClassCastException if the layout's top view is of another type.
      SwipeItemLayout llSwipeItemLayout = (SwipeItemLayout) rootView;

      id = R.id.tv_delete_device;
      TextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemIntelligentDeviceListBinding((SwipeItemLayout) rootView, btnDevicesStatus,
          cardView, ivDeviceLogo, llSwipeItemLayout, tvDeleteDevice, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
