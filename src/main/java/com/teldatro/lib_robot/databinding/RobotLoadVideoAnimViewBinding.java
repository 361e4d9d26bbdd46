/*
 * Wraps the robot_load_video_anim_view layout, giving typed access to its iv_loading_anim image
 * view under a ConstraintLayout root. Both inflate overloads end in bind, which looks that view up
 * beneath the root and throws when it is missing, so a built instance always pairs the root with
 * that image view.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class RobotLoadVideoAnimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  private RobotLoadVideoAnimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingAnim) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotLoadVideoAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotLoadVideoAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps parent's layout params on root
    // while leaving attachment to the caller; a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.robot_load_video_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotLoadVideoAnimViewBinding bind(@NonNull View rootView) {
    int id = R.id.iv_loading_anim;
    ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
    if (ivLoadingAnim == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when bind is given a tree whose root is not a
    // ConstraintLayout.
    return new RobotLoadVideoAnimViewBinding((ConstraintLayout) rootView, ivLoadingAnim);
  }
}
