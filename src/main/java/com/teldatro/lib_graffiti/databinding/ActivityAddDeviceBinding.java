/*
 * Binds the activity_add_device layout to three required children held in final fields. inflate
 * creates the tree, then bind looks up each child by ID under the root and builds the object only
 * once all three are found. getRoot returns the LinearLayout root that bind was given, and nothing
 * changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final RecyclerView rvDeviceTypeList;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack,
      @NonNull RecyclerView rvDeviceTypeList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.rvDeviceTypeList = rvDeviceTypeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent,
    // if any, only supplies layout params and is attached to in the next step.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.iv_home_back;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      // So if rootView is not a ViewGroup, this first lookup fails and iv_home_back is reported.
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.rv_device_type_list;
      RecyclerView rvDeviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceTypeList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivHomeBack, rvDeviceTypeList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
