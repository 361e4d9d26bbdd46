/*
 * Binds the activity_air_switch layout, whose 22 required child views are found by ID and kept in
 * public final fields next to the LinearLayout root. inflate produces the tree and defers to bind.
 * bind checks the IDs one at a time in a fixed alphabetical order and constructs the object only
 * after every lookup has succeeded, so a built instance never holds a null field. The fields are
 * set once in the private constructor, which only bind calls, and nothing in the class changes
 * them afterwards.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityAirSwitchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view inside rootView's tree and stays valid as long as that tree
   * does. Reading a field costs no lookup.
   */
  @NonNull
  public final ImageView ivAirRecord;

  @NonNull
  public final ImageView ivAirState;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivHomeDeviceDetail;

  @NonNull
  public final LinearLayout llAirSwitchControl;

  @NonNull
  public final RelativeLayout rlAirSwitchOn;

  @NonNull
  public final RelativeLayout rlAirSwitchRecord;

  @NonNull
  public final RelativeLayout rlInfor;

  @NonNull
  public final RelativeLayout rlSumElectric;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvEachElectric;

  @NonNull
  public final TextView tuyaAirDeviceTemperture;

  @NonNull
  public final TextView tuyaAirDeviceTempertureHint;

  @NonNull
  public final TextView tuyaAirReversePowerHint;

  @NonNull
  public final TextView tuyaAirSumElectric;

  @NonNull
  public final TextView tuyaAirSumPower;

  @NonNull
  public final TextView tuyaAirSumPowerHint;

  @NonNull
  public final TextView tvAirRecord;

  @NonNull
  public final TextView tvAirState;

  @NonNull
  public final TextView tvSumElectric;

  @NonNull
  public final TextView tvSumElectricNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAirSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirRecord,
      @NonNull ImageView ivAirState, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivHomeDeviceDetail, @NonNull LinearLayout llAirSwitchControl,
      @NonNull RelativeLayout rlAirSwitchOn, @NonNull RelativeLayout rlAirSwitchRecord,
      @NonNull RelativeLayout rlInfor, @NonNull RelativeLayout rlSumElectric,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvEachElectric,
      @NonNull TextView tuyaAirDeviceTemperture, @NonNull TextView tuyaAirDeviceTempertureHint,
      @NonNull TextView tuyaAirReversePowerHint, @NonNull TextView tuyaAirSumElectric,
      @NonNull TextView tuyaAirSumPower, @NonNull TextView tuyaAirSumPowerHint,
      @NonNull TextView tvAirRecord, @NonNull TextView tvAirState, @NonNull TextView tvSumElectric,
      @NonNull TextView tvSumElectricNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAirRecord = ivAirRecord;
    this.ivAirState = ivAirState;
    this.ivHomeBack = ivHomeBack;
    this.ivHomeDeviceDetail = ivHomeDeviceDetail;
    this.llAirSwitchControl = llAirSwitchControl;
    this.rlAirSwitchOn = rlAirSwitchOn;
    this.rlAirSwitchRecord = rlAirSwitchRecord;
    this.rlInfor = rlInfor;
    this.rlSumElectric = rlSumElectric;
    this.rlTitle = rlTitle;
    this.rvEachElectric = rvEachElectric;
    this.tuyaAirDeviceTemperture = tuyaAirDeviceTemperture;
    this.tuyaAirDeviceTempertureHint = tuyaAirDeviceTempertureHint;
    this.tuyaAirReversePowerHint = tuyaAirReversePowerHint;
    this.tuyaAirSumElectric = tuyaAirSumElectric;
    this.tuyaAirSumPower = tuyaAirSumPower;
    this.tuyaAirSumPowerHint = tuyaAirSumPowerHint;
    this.tvAirRecord = tvAirRecord;
    this.tvAirState = tvAirState;
    this.tvSumElectric = tvSumElectric;
    this.tvSumElectricNum = tvSumElectricNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the view bind was given. After an attaching
    // inflate, that is the child added to the parent, not the parent.
    return rootView;
  }

  @NonNull
  public static ActivityAirSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for a standalone tree: there is no parent, so no layout params are
    // computed for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the inflated LinearLayout root. With
    // true, the inflater would return the parent, and bind would then search the parent's children
    // and cast the parent.
    View root = inflater.inflate(R.layout.activity_air_switch, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null. The child is
      // added after inflation, so its layout params already come from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirSwitchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each lookup overwrites id before searching, so whenever a break happens, id names the view
    // just found missing. If several are absent, only the first in this order is reported; for
    // example, missing both rl_infor and tv_title reports rl_infor.
    missingId: {
      id = R.id.iv_air_record;
      // findChildViewById scans the root's direct children in order and returns the first match
      // inside any of their subtrees. The root itself is never matched, so a rootView that is not
      // a ViewGroup makes this first lookup fail.
      ImageView ivAirRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAirRecord == null) {
        break missingId;
      }

      id = R.id.iv_air_state;
      ImageView ivAirState = ViewBindings.findChildViewById(rootView, id);
      if (ivAirState == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_home_device_detail;
      ImageView ivHomeDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDeviceDetail == null) {
        break missingId;
      }

      id = R.id.ll_air_switch_control;
      // The result type is inferred from the variable. A view with this ID but of another class
      // throws ClassCastException here rather than breaking to the missing-ID report.
      LinearLayout llAirSwitchControl = ViewBindings.findChildViewById(rootView, id);
      if (llAirSwitchControl == null) {
        break missingId;
      }

      id = R.id.rl_air_switch_on;
      RelativeLayout rlAirSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (rlAirSwitchOn == null) {
        break missingId;
      }

      id = R.id.rl_air_switch_record;
      RelativeLayout rlAirSwitchRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAirSwitchRecord == null) {
        break missingId;
      }

      id = R.id.rl_infor;
      RelativeLayout rlInfor = ViewBindings.findChildViewById(rootView, id);
      if (rlInfor == null) {
        break missingId;
      }

      id = R.id.rl_sum_electric;
      RelativeLayout rlSumElectric = ViewBindings.findChildViewById(rootView, id);
      if (rlSumElectric == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_each_electric;
      RecyclerView rvEachElectric = ViewBindings.findChildViewById(rootView, id);
      if (rvEachElectric == null) {
        break missingId;
      }

      id = R.id.tuya_air_device_temperture;
      TextView tuyaAirDeviceTemperture = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirDeviceTemperture == null) {
        break missingId;
      }

      id = R.id.tuya_air_device_temperture_hint;
      TextView tuyaAirDeviceTempertureHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirDeviceTempertureHint == null) {
        break missingId;
      }

      id = R.id.tuya_air_reverse_power_hint;
      TextView tuyaAirReversePowerHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirReversePowerHint == null) {
        break missingId;
      }

      id = R.id.tuya_air_sum_electric;
      TextView tuyaAirSumElectric = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirSumElectric == null) {
        break missingId;
      }

      id = R.id.tuya_air_sum_power;
      TextView tuyaAirSumPower = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirSumPower == null) {
        break missingId;
      }

      id = R.id.tuya_air_sum_power_hint;
      TextView tuyaAirSumPowerHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirSumPowerHint == null) {
        break missingId;
      }

      id = R.id.tv_air_record;
      TextView tvAirRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAirRecord == null) {
        break missingId;
      }

      id = R.id.tv_air_state;
      TextView tvAirState = ViewBindings.findChildViewById(rootView, id);
      if (tvAirState == null) {
        break missingId;
      }

      id = R.id.tv_sum_electric;
      TextView tvSumElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvSumElectric == null) {
        break missingId;
      }

      id = R.id.tv_sum_electric_num;
      TextView tvSumElectricNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSumElectricNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all 22 lookups. A root of another type with every
      // child present therefore fails here with ClassCastException, not NullPointerException.
      return new ActivityAirSwitchBinding((LinearLayout) rootView, ivAirRecord, ivAirState,
          ivHomeBack, ivHomeDeviceDetail, llAirSwitchControl, rlAirSwitchOn, rlAirSwitchRecord,
          rlInfor, rlSumElectric, rlTitle, rvEachElectric, tuyaAirDeviceTemperture,
          tuyaAirDeviceTempertureHint, tuyaAirReversePowerHint, tuyaAirSumElectric, tuyaAirSumPower,
          tuyaAirSumPowerHint, tvAirRecord, tvAirState, tvSumElectric, tvSumElectricNum, tvTitle);
    }
    // getResourceName turns the int ID into a package:type/entry string, so the message ends in
    // something like id/rl_infor instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
