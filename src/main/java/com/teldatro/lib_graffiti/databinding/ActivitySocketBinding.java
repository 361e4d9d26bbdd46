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

/**
 * Binds layout activity_socket: the socket screen's title bar, its background panel, the switch images and the state text.
 */
public final class ActivitySocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHomeDeviceDetail;

  @NonNull
  public final LinearLayout llParentsBackground;

  @NonNull
  public final ImageView ivSocketOff;

  @NonNull
  public final ImageView ivSocketSwitch;

  @NonNull
  public final TextView tvSocketState;

  private ActivitySocketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack, @NonNull TextView tvTitle, @NonNull ImageView ivHomeDeviceDetail, @NonNull LinearLayout llParentsBackground, @NonNull ImageView ivSocketOff, @NonNull ImageView ivSocketSwitch, @NonNull TextView tvSocketState) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.tvTitle = tvTitle;
    this.ivHomeDeviceDetail = ivHomeDeviceDetail;
    this.llParentsBackground = llParentsBackground;
    this.ivSocketOff = ivSocketOff;
    this.ivSocketSwitch = ivSocketSwitch;
    this.tvSocketState = tvSocketState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_home_device_detail;
      ImageView ivHomeDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDeviceDetail == null) {
        break missingId;
      }

      id = R.id.ll_parents_background;
      LinearLayout llParentsBackground = ViewBindings.findChildViewById(rootView, id);
      if (llParentsBackground == null) {
        break missingId;
      }

      id = R.id.iv_socket_off;
      ImageView ivSocketOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSocketOff == null) {
        break missingId;
      }

      id = R.id.iv_socket_switch;
      ImageView ivSocketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSocketSwitch == null) {
        break missingId;
      }

      id = R.id.tv_socket_state;
      TextView tvSocketState = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketState == null) {
        break missingId;
      }

      return new ActivitySocketBinding((LinearLayout) rootView, ivHomeBack, tvTitle, ivHomeDeviceDetail, llParentsBackground, ivSocketOff, ivSocketSwitch, tvSocketState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
