/*
 * Binds the activity_choose_device_wifi layout to its three required children. inflate inflates
 * the XML without attaching, optionally adds the root to a parent, and passes it to bind, which
 * checks iv_home_back, tv_next and tv_title in that order before building the object. A missing
 * child aborts with a NullPointerException naming that ID; otherwise the returned object's fields
 * never change.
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

public final class ActivityChooseDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseDeviceWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBack, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while the
    // return value stays the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_choose_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDeviceWifiBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // For example, with iv_home_back present and tv_next missing, the second check breaks out
    // holding R.id.tv_next, and tv_title is never looked up.
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChooseDeviceWifiBinding((LinearLayout) rootView, ivHomeBack, tvNext,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
