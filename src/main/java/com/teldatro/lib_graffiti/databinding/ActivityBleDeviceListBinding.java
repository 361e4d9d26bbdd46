/*
 * Binds the activity_ble_device_list layout. bind finds five required children under the root by
 * ID and stores them with the LinearLayout root in final fields, and both inflate overloads end by
 * calling bind on the freshly inflated root. Lookups run in a fixed order and stop at the first
 * missing view, whose resource name goes into the thrown NullPointerException.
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

public final class ActivityBleDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRescan;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Holds a LinearLayout, so the view with ID tv_empty_view must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvEmptyView;

  @NonNull
  public final TextView tvTitle;

  private ActivityBleDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRescan,
      @NonNull ImageView ivHomeBack, @NonNull RecyclerView rvDeviceList,
      @NonNull LinearLayout tvEmptyView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRescan = btnRescan;
    this.ivHomeBack = ivHomeBack;
    this.rvDeviceList = rvDeviceList;
    this.tvEmptyView = tvEmptyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below keeps root as the layout's own
    // root, whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_ble_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleDeviceListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btn_rescan;
      // btn_rescan is checked first. A rootView that is not a ViewGroup, where every child lookup
      // returns null, is therefore reported as missing btn_rescan.
      Button btnRescan = ViewBindings.findChildViewById(rootView, id);
      if (btnRescan == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      LinearLayout tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, which is what lets the
      // constructor's parameters be non-null.
      return new ActivityBleDeviceListBinding((LinearLayout) rootView, btnRescan, ivHomeBack,
          rvDeviceList, tvEmptyView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
