/*
 * Binds the view_go_action_button layout, whose views are added directly into a caller-supplied
 * parent, to typed references for seven named children: a background View, a ConstraintLayout, a
 * DividerView, an ImageView and three TextViews. There is no parent-less inflate; the only inflate
 * method requires a parent, inflates into it and then binds against that parent. As a result,
 * getRoot returns the caller's ViewGroup rather than a view created by the layout.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.train.widgets.DividerView;

public final class ViewGoActionButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which for inflate is the
   * caller's parent, not a fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout conLayoutRobotStatus;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ImageView ivGoAction;

  @NonNull
  public final TextView tvRobotCarName;

  @NonNull
  public final TextView tvRobotStatus;

  @NonNull
  public final TextView tvRobotTargetPosition;

  private ViewGoActionButtonBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull ConstraintLayout conLayoutRobotStatus, @NonNull DividerView dividerView,
      @NonNull ImageView ivGoAction, @NonNull TextView tvRobotCarName,
      @NonNull TextView tvRobotStatus, @NonNull TextView tvRobotTargetPosition) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.conLayoutRobotStatus = conLayoutRobotStatus;
    this.dividerView = dividerView;
    this.ivGoAction = ivGoAction;
    this.tvRobotCarName = tvRobotCarName;
    this.tvRobotStatus = tvRobotStatus;
    this.tvRobotTargetPosition = tvRobotTargetPosition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so calling this twice on one
    // parent adds a second set of children.
    inflater.inflate(R.layout.view_go_action_button, parent);
    // Binding against parent means the lookups search all of parent's descendants, including any
    // it held before this inflation.
    return bind(parent);
  }

  /**
   * Seven lookups in a fixed order; the first missing ID breaks to the error path. No cast is
   * applied to rootView, so any ViewGroup containing all seven IDs can be bound.
   */
  @NonNull
  public static ViewGoActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.con_layout_robot_status;
      ConstraintLayout conLayoutRobotStatus = ViewBindings.findChildViewById(rootView, id);
      if (conLayoutRobotStatus == null) {
        break missingId;
      }

      id = R.id.divider_view;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_go_action;
      ImageView ivGoAction = ViewBindings.findChildViewById(rootView, id);
      if (ivGoAction == null) {
        break missingId;
      }

      id = R.id.tv_robot_car_name;
      TextView tvRobotCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotCarName == null) {
        break missingId;
      }

      id = R.id.tv_robot_status;
      TextView tvRobotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotStatus == null) {
        break missingId;
      }

      id = R.id.tv_robot_target_position;
      TextView tvRobotTargetPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTargetPosition == null) {
        break missingId;
      }

      // rootView is passed through unchanged, which is why getRoot returns the parent given to
      // inflate.
      return new ViewGoActionButtonBinding(rootView, backgroundView, conLayoutRobotStatus,
          dividerView, ivGoAction, tvRobotCarName, tvRobotStatus, tvRobotTargetPosition);
    }
    // id still holds the ID whose lookup failed, so the message names that view, e.g.
    // id/divider_view when only the DividerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
