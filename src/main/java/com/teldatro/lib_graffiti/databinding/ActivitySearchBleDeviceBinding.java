/*
 * Binds the activity_search_ble_device layout, giving typed final references to its LinearLayout
 * root and seven child views, among them a Button, three ImageViews and a RecyclerView. inflate
 * produces the view tree, and bind checks every id under the root in a fixed order, building the
 * instance only when all seven are found. The first id that yields null ends the search and
 * becomes the name in the thrown NullPointerException. Callers therefore get either a complete
 * binding or an exception.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivitySearchBleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStopSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceBackground;

  @NonNull
  public final ImageView ivDeviceSearch;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private ActivitySearchBleDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStopSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceBackground, @NonNull ImageView ivDeviceSearch,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvNoDevice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnStopSearch = btnStopSearch;
    this.ivBack = ivBack;
    this.ivDeviceBackground = ivDeviceBackground;
    this.ivDeviceSearch = ivDeviceSearch;
    this.rvDeviceList = rvDeviceList;
    this.tvNoDevice = tvNoDevice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching is left to the
    // explicit addView below, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBleDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_device_search and tv_status are both absent, the search stops at
    // iv_device_search, so only that id is reported.
    missingId: {
      id = R.id.btn_stop_search;
      Button btnStopSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_background;
      ImageView ivDeviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBackground == null) {
        break missingId;
      }

      id = R.id.iv_device_search;
      ImageView ivDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSearch == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySearchBleDeviceBinding((LinearLayout) rootView, btnStopSearch, ivBack,
          ivDeviceBackground, ivDeviceSearch, rvDeviceList, tvNoDevice, tvStatus);
    }
    // getResourceName renders the integer id as package:id/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
