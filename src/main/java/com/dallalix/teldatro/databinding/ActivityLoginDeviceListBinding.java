/*
 * Gives typed access to the four child views of the login device list layout: a CommonTabLayout
 * tab strip, an icon, a RecyclerView and a tip text, all under a LinearLayout root. inflate
 * creates the tree and passes its root to bind. bind finds each child by id, throws on the first
 * one missing, and otherwise hands them all to the private constructor.
 */
package com.dallalix.teldatro.databinding;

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

import com.flyco.tablayout.CommonTabLayout;
import com.dallalix.teldatro.R;

public final class ActivityLoginDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout clTabLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rvWebDevices;

  @NonNull
  public final TextView tvDeviceTip;

  private ActivityLoginDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout clTabLayout, @NonNull ImageView ivTip,
      @NonNull RecyclerView rvWebDevices, @NonNull TextView tvDeviceTip) {
    this.rootView = rootView;
    this.clTabLayout = clTabLayout;
    this.ivTip = ivTip;
    this.rvWebDevices = rvWebDevices;
    this.tvDeviceTip = tvDeviceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true. The view is added before bind checks its children.
    View root = inflater.inflate(R.layout.activity_login_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order clTabLayout, ivTip, rvWebDevices, tvDeviceTip decides which id is reported
    // when several are absent. With both iv_tip and tv_device_tip missing, the exception names
    // iv_tip.
    missingId: {
      id = R.id.cl_tab_layout;
      CommonTabLayout clTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv_web_devices;
      RecyclerView rvWebDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvWebDevices == null) {
        break missingId;
      }

      id = R.id.tv_device_tip;
      TextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTip == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top element is not a LinearLayout fails
      // here with ClassCastException, after all four lookups pass.
      return new ActivityLoginDeviceListBinding((LinearLayout) rootView, clTabLayout, ivTip,
          rvWebDevices, tvDeviceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
