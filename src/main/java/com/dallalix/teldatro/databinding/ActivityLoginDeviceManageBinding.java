/*
 * Collects typed references to the thirteen child views of the login device management layout,
 * among them a ConstraintLayout block, a CircleImageView, a RecyclerView and several text views.
 * inflate builds the tree from the layout resource and always ends in bind. bind resolves the ids
 * one after another and stops with a NullPointerException naming the first id that finds nothing;
 * otherwise it passes every view to the private constructor. Each field is final and assigned
 * exactly once, so the references never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;

public final class ActivityLoginDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks each of these views for null before construction, so code using this binding needs
   * no null checks on any public view field.
   */
  @NonNull
  public final ConstraintLayout clMasterDevice;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final CircleImageView ivIco;

  @NonNull
  public final LinearLayout llWebDevice;

  /**
   * Found by the id rv_web_devices, the same id name the device list binding uses. Each binding
   * searches only inside its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView rvWebDevices;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLoginIp;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvMobileRecord;

  @NonNull
  public final TextView tvSetMaster;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvWebDeviceNum;

  @NonNull
  public final TextView tvWebRecord;

  /**
   * Private, so instances come only from bind, which has already verified all thirteen children
   * and the root.
   */
  private ActivityLoginDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMasterDevice, @NonNull ImageView ivDeviceLogo,
      @NonNull CircleImageView ivIco, @NonNull LinearLayout llWebDevice,
      @NonNull RecyclerView rvWebDevices, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLoginIp, @NonNull TextView tvLoginTime,
      @NonNull TextView tvMobileRecord, @NonNull TextView tvSetMaster, @NonNull TextView tvShowName,
      @NonNull TextView tvWebDeviceNum, @NonNull TextView tvWebRecord) {
    this.rootView = rootView;
    this.clMasterDevice = clMasterDevice;
    this.ivDeviceLogo = ivDeviceLogo;
    this.ivIco = ivIco;
    this.llWebDevice = llWebDevice;
    this.rvWebDevices = rvWebDevices;
    this.tvDeviceName = tvDeviceName;
    this.tvLoginIp = tvLoginIp;
    this.tvLoginTime = tvLoginTime;
    this.tvMobileRecord = tvMobileRecord;
    this.tvSetMaster = tvSetMaster;
    this.tvShowName = tvShowName;
    this.tvWebDeviceNum = tvWebDeviceNum;
    this.tvWebRecord = tvWebRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with a null parent and false. The returned root has no parent
   * layout params and is not in any hierarchy yet.
   */
  @NonNull
  public static ActivityLoginDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, because the attach flag is always false.
    // Real attaching happens through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout and that contains all thirteen
   * ids. The order of checks below fixes which id an error reports.
   */
  @NonNull
  public static ActivityLoginDeviceManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_master_device;
      ConstraintLayout clMasterDevice = ViewBindings.findChildViewById(rootView, id);
      if (clMasterDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      // A missing iv_ico is reported only if cl_master_device and iv_device_logo were found. With
      // all three absent, the message names cl_master_device.
      CircleImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.ll_web_device;
      LinearLayout llWebDevice = ViewBindings.findChildViewById(rootView, id);
      if (llWebDevice == null) {
        break missingId;
      }

      id = R.id.rv_web_devices;
      RecyclerView rvWebDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvWebDevices == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_login_ip;
      TextView tvLoginIp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginIp == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_mobile_record;
      TextView tvMobileRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileRecord == null) {
        break missingId;
      }

      id = R.id.tv_set_master;
      TextView tvSetMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMaster == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_web_device_num;
      TextView tvWebDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWebDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_web_record;
      TextView tvWebRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWebRecord == null) {
        break missingId;
      }

      // Reached only after every lookup passed. The unchecked cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityLoginDeviceManageBinding((LinearLayout) rootView, clMasterDevice,
          ivDeviceLogo, ivIco, llWebDevice, rvWebDevices, tvDeviceName, tvLoginIp, tvLoginTime,
          tvMobileRecord, tvSetMaster, tvShowName, tvWebDeviceNum, tvWebRecord);
    }
    // Converts the id of the failed lookup into its resource name, ending in something like
    // id/tv_web_record. That name, not the bare integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
