/*
 * Binds the activity_zigbee_search_device layout. inflate produces the view tree, and bind finds
 * five required views by id (three ImageViews and two TextViews) under a LinearLayout root. A
 * missing view stops bind with an exception naming its id; otherwise the private constructor
 * stores all references once, and they never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityZigbeeSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDedviceBackground;

  @NonNull
  public final ImageView ivDeviceSearch;

  @NonNull
  public final ImageView ivHomeBack;

  /**
   * Looked up under R.id.tv_connect_State; resource ids are matched exactly, case included.
   */
  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvTitle;

  private ActivityZigbeeSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDedviceBackground, @NonNull ImageView ivDeviceSearch,
      @NonNull ImageView ivHomeBack, @NonNull TextView tvConnectState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDedviceBackground = ivDedviceBackground;
    this.ivDeviceSearch = ivDeviceSearch;
    this.ivHomeBack = ivHomeBack;
    this.tvConnectState = tvConnectState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZigbeeSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZigbeeSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_zigbee_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZigbeeSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out with id naming that view, skipping the
    // later lookups and the construction.
    missingId: {
      id = R.id.iv_dedvice_background;
      ImageView ivDedviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDedviceBackground == null) {
        break missingId;
      }

      id = R.id.iv_device_search;
      ImageView ivDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_connect_State;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the cast of rootView still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityZigbeeSearchDeviceBinding((LinearLayout) rootView, ivDedviceBackground,
          ivDeviceSearch, ivHomeBack, tvConnectState, tvTitle);
    }
    // The message is the fixed prefix followed by the resolved name, for example one ending in
    // id/tv_connect_State if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
