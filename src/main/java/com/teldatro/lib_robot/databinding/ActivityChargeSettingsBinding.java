/*
 * Wraps the activity_charge_settings layout in an object whose fields are the battery and charging
 * views of that screen, each typed and non-null. The inflate overloads inflate the layout, add it
 * to a parent if asked, and pass the root to bind. bind looks up each id in turn, binds the
 * included title bar as a nested binding, and builds the object only when all eight views are
 * present. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;
import com.teldatro.train.widgets.CircularProgressView;

/**
 * Only bind can create an instance, so every field refers to a view that was found under the root
 * passed to it.
 */
public final class ActivityChargeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conBatteryChargeSettings;

  @NonNull
  public final ConstraintLayout conBatteryInfo;

  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final ImageView ivRobotShow;

  @NonNull
  public final CircularProgressView progressBattery;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryUseTime;

  @NonNull
  public final TextView tvChargeTipsData;

  /**
   * Private so that objects come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityChargeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conBatteryChargeSettings, @NonNull ConstraintLayout conBatteryInfo,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull ImageView ivRobotShow,
      @NonNull CircularProgressView progressBattery, @NonNull TextView tvBatteryPercent,
      @NonNull TextView tvBatteryUseTime, @NonNull TextView tvChargeTipsData) {
    this.rootView = rootView;
    this.conBatteryChargeSettings = conBatteryChargeSettings;
    this.conBatteryInfo = conBatteryInfo;
    this.inTitleBar = inTitleBar;
    this.ivRobotShow = ivRobotShow;
    this.progressBattery = progressBattery;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryUseTime = tvBatteryUseTime;
    this.tvChargeTipsData = tvChargeTipsData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; adding to the
    // parent is left to the flag check that follows.
    View root = inflater.inflate(R.layout.activity_charge_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Breaking out of this block skips the constructor call at its end and reaches the error path;
    // the checks follow the field order, so only the first missing view in that order is reported.
    missingId: {
      id = R.id.con_battery_charge_settings;
      LinearLayout conBatteryChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (conBatteryChargeSettings == null) {
        break missingId;
      }

      id = R.id.con_battery_info;
      ConstraintLayout conBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (conBatteryInfo == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // The nested binding checks the title bar's own inner views and reports any gap there
      // itself, outside this method's label.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.iv_robot_show;
      ImageView ivRobotShow = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotShow == null) {
        break missingId;
      }

      id = R.id.progress_battery;
      // The type comes from this variable through the generic lookup, so a view of another type
      // under progress_battery would throw ClassCastException here.
      CircularProgressView progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_battery_use_time;
      TextView tvBatteryUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUseTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_tips_data;
      TextView tvChargeTipsData = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTipsData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here even
      // after all the lookups have passed.
      return new ActivityChargeSettingsBinding((ConstraintLayout) rootView,
          conBatteryChargeSettings, conBatteryInfo, binding_inTitleBar, ivRobotShow,
          progressBattery, tvBatteryPercent, tvBatteryUseTime, tvChargeTipsData);
    }
    // getResourceName yields a name such as package:id/tv_charge_tips_data, which makes the
    // missing view in the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
