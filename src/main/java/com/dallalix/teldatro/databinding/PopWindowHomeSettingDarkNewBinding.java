/*
 * Gives typed access to one inflated copy of the pop_window_home_setting_dark_new layout: a
 * FrameLayout root and nine LinearLayout children, each found once by id and held in a final
 * field. The inflate methods build the view tree from the layout and pass it to bind. bind can
 * also take a tree the caller already has. bind looks the children up in a fixed order and builds
 * the object only when every lookup succeeds, so no field is null once an instance exists.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowHomeSettingDarkNewBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout there; a root of another type fails with a
   * ClassCastException before any instance is made.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the constructor. Like the other eight child fields it is non-null, because bind
   * throws instead of constructing when any child is missing.
   */
  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llChangeEnterprise;

  @NonNull
  public final LinearLayout llDeviceReg;

  @NonNull
  public final LinearLayout llHomeSetting;

  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final LinearLayout llManagerEnterprise;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSettingModule;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private PopWindowHomeSettingDarkNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llChangeEnterprise, @NonNull LinearLayout llDeviceReg,
      @NonNull LinearLayout llHomeSetting, @NonNull LinearLayout llMall,
      @NonNull LinearLayout llManagerEnterprise, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llSettingModule) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llCamera = llCamera;
    this.llChangeEnterprise = llChangeEnterprise;
    this.llDeviceReg = llDeviceReg;
    this.llHomeSetting = llHomeSetting;
    this.llMall = llMall;
    this.llManagerEnterprise = llManagerEnterprise;
    this.llScan = llScan;
    this.llSettingModule = llSettingModule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowHomeSettingDarkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowHomeSettingDarkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params, and
    // false keeps the root detached. Attaching is left to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_home_setting_dark_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowHomeSettingDarkNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Children are checked in the order listed and the first miss ends the search. If ll_album and
    // ll_camera are found but ll_change_enterprise is not, id holds R.id.ll_change_enterprise at
    // the break and the error names that resource.
    missingId: {
      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_change_enterprise;
      LinearLayout llChangeEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llChangeEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_device_reg;
      LinearLayout llDeviceReg = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceReg == null) {
        break missingId;
      }

      id = R.id.ll_home_setting;
      LinearLayout llHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSetting == null) {
        break missingId;
      }

      id = R.id.ll_mall;
      LinearLayout llMall = ViewBindings.findChildViewById(rootView, id);
      if (llMall == null) {
        break missingId;
      }

      id = R.id.ll_manager_enterprise;
      LinearLayout llManagerEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llManagerEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_setting_module;
      LinearLayout llSettingModule = ViewBindings.findChildViewById(rootView, id);
      if (llSettingModule == null) {
        break missingId;
      }

      return new PopWindowHomeSettingDarkNewBinding((FrameLayout) rootView, llAlbum, llCamera,
          llChangeEnterprise, llDeviceReg, llHomeSetting, llMall, llManagerEnterprise, llScan,
          llSettingModule);
    }
    // getResourceName maps the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
