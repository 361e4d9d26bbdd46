/*
 * Wraps one inflated copy of the pop_window_home_setting_new layout as a FrameLayout root plus
 * nine LinearLayout children kept in final fields. Either inflate path creates the tree from the
 * layout and ends in bind, and callers holding a tree already can call bind themselves. bind
 * resolves each child by id in a fixed sequence and calls the private constructor only after all
 * nine are found, so every field stays non-null and unchanged for the life of the object.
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

public final class PopWindowHomeSettingNewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which casts it to FrameLayout; any other root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned once in the constructor. Like the other child fields it cannot be null, since bind
   * reports an error rather than constructing when a lookup comes back empty.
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
   * Reached only from bind, which has already checked every argument for null.
   */
  private PopWindowHomeSettingNewBinding(@NonNull FrameLayout rootView,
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
  public static PopWindowHomeSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowHomeSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and false leaves the
    // root detached. When attachToParent is true, addView below attaches it and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.pop_window_home_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowHomeSettingNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // The search stops at the first absent child, so only one id is ever reported. With all views
    // present up to ll_manager_enterprise but ll_scan missing, id is R.id.ll_scan when the break
    // runs and the message names it.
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

      return new PopWindowHomeSettingNewBinding((FrameLayout) rootView, llAlbum, llCamera,
          llChangeEnterprise, llDeviceReg, llHomeSetting, llMall, llManagerEnterprise, llScan,
          llSettingModule);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
