/*
 * Finds every view of the robot device update screen once and keeps them in final fields, so an
 * activity can reach them without searching again. The two inflate methods build the layout and
 * pass its root to bind. bind looks each child up by id in a fixed order and either returns a
 * complete binding or throws at the first id it cannot find. The title bar is an included layout,
 * so it is held as its own nested binding rather than as a plain view.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;

/**
 * Every public field is non-null once an instance exists, because bind constructs one only after
 * all of its lookups succeed.
 */
public final class ActivityRobotDeviceUpdateBinding implements ViewBinding {
  /**
   * The root from the inflater, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdateInfo;

  /**
   * Binding of the included title bar, so the views inside it are reached through this object and
   * not directly from rootView.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final LinearLayout linMapList;

  @NonNull
  public final ConstraintLayout mapUpdateInfo;

  @NonNull
  public final TextView tvCurrentMapVersionLastDesc;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvCurrentVersionLastDesc;

  @NonNull
  public final TextView tvMapVersionDesc;

  @NonNull
  public final TextView tvNewVersionDesc;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateMap;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final TextView tvUpdateProgressMap;

  /**
   * Private, so bind is the only way in and every field comes from a successful lookup.
   */
  private ActivityRobotDeviceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdateInfo, @NonNull ViewToolbarTranslateBinding inTitleBar,
      @NonNull LinearLayout linMapList, @NonNull ConstraintLayout mapUpdateInfo,
      @NonNull TextView tvCurrentMapVersionLastDesc, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvCurrentVersionLastDesc, @NonNull TextView tvMapVersionDesc,
      @NonNull TextView tvNewVersionDesc, @NonNull TextView tvRobotName, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateMap, @NonNull TextView tvUpdateProgress,
      @NonNull TextView tvUpdateProgressMap) {
    this.rootView = rootView;
    this.clUpdateInfo = clUpdateInfo;
    this.inTitleBar = inTitleBar;
    this.linMapList = linMapList;
    this.mapUpdateInfo = mapUpdateInfo;
    this.tvCurrentMapVersionLastDesc = tvCurrentMapVersionLastDesc;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCurrentVersionLastDesc = tvCurrentVersionLastDesc;
    this.tvMapVersionDesc = tvMapVersionDesc;
    this.tvNewVersionDesc = tvNewVersionDesc;
    this.tvRobotName = tvRobotName;
    this.tvUpdate = tvUpdate;
    this.tvUpdateMap = tvUpdateMap;
    this.tvUpdateProgress = tvUpdateProgress;
    this.tvUpdateProgressMap = tvUpdateProgressMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, leaving
    // attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching, and it returns the inflated root itself; with true it would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_robot_device_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotDeviceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order, so only the first absent view is reported: if both tv_update and
    // tv_update_map are missing, the message names tv_update.
    missingId: {
      id = R.id.cl_update_info;
      ConstraintLayout clUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateInfo == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      // The include is found as a plain View and only then handed to its own binding's bind.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.lin_map_list;
      LinearLayout linMapList = ViewBindings.findChildViewById(rootView, id);
      if (linMapList == null) {
        break missingId;
      }

      id = R.id.map_update_info;
      ConstraintLayout mapUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_current_map_version_last_desc;
      TextView tvCurrentMapVersionLastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMapVersionLastDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version_last_desc;
      TextView tvCurrentVersionLastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionLastDesc == null) {
        break missingId;
      }

      id = R.id.tv_map_version_desc;
      TextView tvMapVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMapVersionDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_version_desc;
      TextView tvNewVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionDesc == null) {
        break missingId;
      }

      id = R.id.tv_robot_name;
      TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_map;
      TextView tvUpdateMap = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMap == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_progress_map;
      TextView tvUpdateProgressMap = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgressMap == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast to ConstraintLayout, so
      // the layout's top view must be one.
      return new ActivityRobotDeviceUpdateBinding((ConstraintLayout) rootView, clUpdateInfo,
          binding_inTitleBar, linMapList, mapUpdateInfo, tvCurrentMapVersionLastDesc,
          tvCurrentVersion, tvCurrentVersionLastDesc, tvMapVersionDesc, tvNewVersionDesc,
          tvRobotName, tvUpdate, tvUpdateMap, tvUpdateProgress, tvUpdateProgressMap);
    }
    // getResourceName turns the numeric id into its resource name, ending for example in
    // id/tv_robot_name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails here, at bind time, rather than later
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
