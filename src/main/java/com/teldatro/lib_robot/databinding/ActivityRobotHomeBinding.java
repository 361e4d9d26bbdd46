/*
 * Holds the robot home screen's views: a list, an empty-state group with its description, a
 * toolbar and an add-device text. inflate builds the layout and passes its root to bind, which
 * checks five ids in order and returns a binding only when all are present, otherwise it throws
 * naming the first one missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Any instance has all five view fields set, because the private constructor is called only after
 * every lookup succeeds.
 */
public final class ActivityRobotHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView empDesc;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only located here; this class does not install it as an action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDevice;

  private ActivityRobotHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empDesc,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.empDesc = empDesc;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent for layout params and returns the inflated
    // root, so bind searches that root and not parent.
    View root = inflater.inflate(R.layout.activity_robot_home, parent, false);
    // attachToParent set with a null parent reaches addView on null, so callers pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first absent id in this order is the one reported: if emp_desc and toolbar are both
    // missing, the message names emp_desc.
    missingId: {
      id = R.id.emp_desc;
      TextView empDesc = ViewBindings.findChildViewById(rootView, id);
      if (empDesc == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's top view must be one.
      return new ActivityRobotHomeBinding((ConstraintLayout) rootView, empDesc, llNoData,
          recyclerView, toolbar, tvAddDevice);
    }
    // getResourceName gives the id's resource name, e.g. one ending in id/toolbar, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
