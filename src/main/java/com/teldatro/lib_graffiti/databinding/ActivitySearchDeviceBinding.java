/*
 * Holds the views of the activity_search_device layout: a LinearLayout root plus three ImageViews
 * and two TextViews as final fields. inflate creates the tree, then bind looks up the five ids
 * under the root one after another. It constructs the binding only when none of them is null. When
 * a lookup fails, bind reports that id in a NullPointerException rather than returning.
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

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.iv_dedvice_background; the layout must carry that exact id or bind throws.
   */
  @NonNull
  public final ImageView ivDedviceBackground;

  @NonNull
  public final ImageView ivDeviceSearch;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDedviceBackground, @NonNull ImageView ivDeviceSearch,
      @NonNull ImageView ivHomeBack, @NonNull TextView tvConnectTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDedviceBackground = ivDedviceBackground;
    this.ivDeviceSearch = ivDeviceSearch;
    this.ivHomeBack = ivHomeBack;
    this.tvConnectTime = tvConnectTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind must be able to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only tv_connect_time absent, the first three lookups succeed, id is left as
    // R.id.tv_connect_time, and tv_title is skipped.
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

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySearchDeviceBinding((LinearLayout) rootView, ivDedviceBackground,
          ivDeviceSearch, ivHomeBack, tvConnectTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
