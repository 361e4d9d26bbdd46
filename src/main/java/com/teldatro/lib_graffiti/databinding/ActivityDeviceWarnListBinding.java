/*
 * Binds the activity_device_warn_list layout: a LinearLayout root plus a RecyclerView and a
 * SmartRefreshLayout, each found by id. Both inflate overloads create the layout and pass its root
 * to bind, which throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDeviceWarnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceWarnList;

  @NonNull
  public final SmartRefreshLayout srlDeviceWarnList;

  /**
   * Reachable only from bind, once both child views have been found.
   */
  private ActivityDeviceWarnListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeviceWarnList, @NonNull SmartRefreshLayout srlDeviceWarnList) {
    this.rootView = rootView;
    this.rvDeviceWarnList = rvDeviceWarnList;
    this.srlDeviceWarnList = srlDeviceWarnList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWarnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWarnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; any attachment happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_warn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWarnListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When both views are missing, only rv_device_warn_list is reported, because the block is left
    // at the first null.
    missingId: {
      id = R.id.rv_device_warn_list;
      RecyclerView rvDeviceWarnList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceWarnList == null) {
        break missingId;
      }

      id = R.id.srl_device_warn_list;
      SmartRefreshLayout srlDeviceWarnList = ViewBindings.findChildViewById(rootView, id);
      if (srlDeviceWarnList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceWarnListBinding((LinearLayout) rootView, rvDeviceWarnList,
          srlDeviceWarnList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
