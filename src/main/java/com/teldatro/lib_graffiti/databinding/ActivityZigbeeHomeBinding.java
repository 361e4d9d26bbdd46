/*
 * Binds the activity_zigbee_home layout: thirteen required views under a RelativeLayout root,
 * among them a RecyclerView, a SmartRefreshLayout and a StateView. inflate produces the tree and
 * hands it to bind, which checks each id in a fixed order. bind then either builds the holder or
 * throws, naming the first id not found. Once built, the object holds only final references;
 * refreshing, list content and state changes are left to the code that uses the fields.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityZigbeeHomeBinding implements ViewBinding {
  /**
   * Here the root is a RelativeLayout; bind casts to that type and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivIconNew;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvHomeChooseDeviceState;

  /**
   * Typed by the refresh library's class; bind fails with ClassCastException if the view under
   * smart_refresh_layout has another type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvHomeDeviceBinded;

  @NonNull
  public final TextView tvHomeDeviceBindedNum;

  @NonNull
  public final TextView tvHomeDeviceNum;

  @NonNull
  public final TextView tvHomeName;

  /**
   * Parameter order matches the order in which bind passes its lookups. Swapping two parameters of
   * the same type, such as the three ImageViews, would still compile but would bind the wrong
   * views.
   */
  private ActivityZigbeeHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivIconNew, @NonNull ImageView ivMoreInfo,
      @NonNull RelativeLayout rlAddDevice, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvHomeChooseDeviceState, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvAddDevice,
      @NonNull TextView tvHomeDeviceBinded, @NonNull TextView tvHomeDeviceBindedNum,
      @NonNull TextView tvHomeDeviceNum, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivIconNew = ivIconNew;
    this.ivMoreInfo = ivMoreInfo;
    this.rlAddDevice = rlAddDevice;
    this.rlTitle = rlTitle;
    this.rvHomeChooseDeviceState = rvHomeChooseDeviceState;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAddDevice = tvAddDevice;
    this.tvHomeDeviceBinded = tvHomeDeviceBinded;
    this.tvHomeDeviceBindedNum = tvHomeDeviceBindedNum;
    this.tvHomeDeviceNum = tvHomeDeviceNum;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, because
   * the inflater has no container to build them for.
   */
  @NonNull
  public static ActivityZigbeeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZigbeeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_zigbee_home, parent, false);
    // When true, parent must be non-null, or the addView call on it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZigbeeHomeBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen guarded lookups. The label lets any failure skip the remaining lookups and the
    // return, landing on the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_new;
      ImageView ivIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNew == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_home_choose_device_state;
      RecyclerView rvHomeChooseDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeChooseDeviceState == null) {
        break missingId;
      }

      // For example, if both smart_refresh_layout and stateview are missing, the break here fires
      // first and the message names only smart_refresh_layout.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_home_device_binded;
      TextView tvHomeDeviceBinded = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceBinded == null) {
        break missingId;
      }

      id = R.id.tv_home_device_binded_num;
      TextView tvHomeDeviceBindedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceBindedNum == null) {
        break missingId;
      }

      id = R.id.tv_home_device_num;
      TextView tvHomeDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      return new ActivityZigbeeHomeBinding((RelativeLayout) rootView, ivHomeBack, ivIconNew,
          ivMoreInfo, rlAddDevice, rlTitle, rvHomeChooseDeviceState, smartRefreshLayout, stateview,
          tvAddDevice, tvHomeDeviceBinded, tvHomeDeviceBindedNum, tvHomeDeviceNum, tvHomeName);
    }
    // Reached only through a break; the message is the fixed prefix joined with the full resource
    // name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
