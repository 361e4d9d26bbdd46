/*
 * Gives typed access to the activity_search_zigbee_device layout: a LinearLayout root and five
 * child views held in final fields. inflate produces the tree, and bind resolves the ids in
 * declaration order. bind creates the binding only if every view exists; otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class ActivitySearchZigbeeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDedviceBackground;

  @NonNull
  public final ImageView ivDeviceSearch;

  @NonNull
  public final ImageView ivHomeBack;

  /**
   * Looked up by R.id.tv_connect_State, with a capital S, so the layout id must use the same case.
   */
  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, so the five view fields are never null.
   */
  private ActivitySearchZigbeeDeviceBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchZigbeeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding inflated this way is not attached to any parent; its root must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchZigbeeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; the addView after it is skipped when
    // attachToParent is false and otherwise needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_zigbee_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchZigbeeDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // If this lookup fails, the three earlier ones have already succeeded, and id names
      // tv_connect_State in the exception.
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

      return new ActivitySearchZigbeeDeviceBinding((LinearLayout) rootView, ivDedviceBackground,
          ivDeviceSearch, ivHomeBack, tvConnectState, tvTitle);
    }
    // Only reached through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
