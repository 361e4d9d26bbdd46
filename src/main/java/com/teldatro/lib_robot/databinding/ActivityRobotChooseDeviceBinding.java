/*
 * Binds the activity_robot_choose_device layout, holding the no-data container, the robot list,
 * the toolbar and its title, and the add-device text as typed fields. inflate creates the tree and
 * passes its root to bind. bind verifies the five IDs in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityRobotChooseDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvRobot;

  /**
   * Typed as the AppCompat Toolbar, so the layout must use that class or a subclass under the
   * toolbar ID; android.widget.Toolbar there would fail with a ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityRobotChooseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvRobot, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvRobot = rvRobot;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_robot_choose_device, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go ll_no_data, rv_robot, toolbar, toolbar_title, tv_add_device; if rv_robot and
   * tv_add_device are both missing, the message names rv_robot.
   */
  @NonNull
  public static ActivityRobotChooseDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_robot;
      RecyclerView rvRobot = ViewBindings.findChildViewById(rootView, id);
      if (rvRobot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a ConstraintLayout root.
      return new ActivityRobotChooseDeviceBinding((ConstraintLayout) rootView, llNoData, rvRobot,
          toolbar, toolbarTitle, tvAddDevice);
    }
    // Converts the failed numeric ID into a name like package:id/rv_robot for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
