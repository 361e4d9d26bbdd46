/*
 * Exposes typed references to the item_xinfa_device_info layout: fourteen views found by id, among
 * them nested LinearLayouts, a RecyclerView, image views and text views, plus the LinearLayout
 * root, reachable both as getRoot() and as llRoot. inflate always ends in bind, and bind is the
 * only caller of the private constructor. bind searches the ids in a fixed order and stops at the
 * first one with no matching descendant, so one exception names one id even when several are
 * absent.
 */
package com.teldatro.xinfa.databinding;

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

import com.teldatro.xinfa.R;

public final class ItemXinfaDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llMissionLayout;

  @NonNull
  public final LinearLayout llPlayMission;

  /**
   * Same object as the root: bind assigns it by casting rootView, not by an id search.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Only the widget is bound; nothing here sets its adapter or layout manager, so a caller has to
   * supply both before it can display items.
   */
  @NonNull
  public final RecyclerView rcyTaskList;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout binds here, but its
   * subclass methods need a cast.
   */
  @NonNull
  public final ImageView sdvMusic;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvNoMission;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind and holds views found under a single root.
   */
  private ItemXinfaDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llMissionLayout,
      @NonNull LinearLayout llPlayMission, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rcyTaskList, @NonNull ImageView sdvMusic,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMac, @NonNull TextView tvMissionName,
      @NonNull TextView tvNoMission, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvShopAddress, @NonNull TextView tvStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPoint = ivPoint;
    this.llMissionLayout = llMissionLayout;
    this.llPlayMission = llPlayMission;
    this.llRoot = llRoot;
    this.rcyTaskList = rcyTaskList;
    this.sdvMusic = sdvMusic;
    this.tvDeviceName = tvDeviceName;
    this.tvMac = tvMac;
    this.tvMissionName = tvMissionName;
    this.tvNoMission = tvNoMission;
    this.tvSerialNumber = tvSerialNumber;
    this.tvShopAddress = tvShopAddress;
    this.tvStatus = tvStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXinfaDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, since the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinfaDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_xinfa_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinfaDeviceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_edit;
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException at this assignment instead of being reported as missing.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_mission_layout;
      LinearLayout llMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMissionLayout == null) {
        break missingId;
      }

      id = R.id.ll_play_mission;
      LinearLayout llPlayMission = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMission == null) {
        break missingId;
      }

      // This cast sets no id, so a non-LinearLayout root throws ClassCastException here, after the
      // first four lookups have passed and before the rest run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rcy_task_list;
      RecyclerView rcyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTaskList == null) {
        break missingId;
      }

      id = R.id.sdv_music;
      ImageView sdvMusic = ViewBindings.findChildViewById(rootView, id);
      if (sdvMusic == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_no_mission;
      TextView tvNoMission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMission == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ItemXinfaDeviceInfoBinding((LinearLayout) rootView, ivEdit, ivPoint,
          llMissionLayout, llPlayMission, llRoot, rcyTaskList, sdvMusic, tvDeviceName, tvMac,
          tvMissionName, tvNoMission, tvSerialNumber, tvShopAddress, tvStatus, tvVersion);
    }
    // Example: with tv_status and tv_version both absent, the break comes at tv_status, so the
    // message names id/tv_status and tv_version is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
