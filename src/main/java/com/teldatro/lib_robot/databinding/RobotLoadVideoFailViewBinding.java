/*
 * Binds the robot_load_video_fail_view layout, whose required text view carries the same ID,
 * tv_video_play_time_out, as the one in RobotGetTrackViewBinding. Because each binding searches
 * only its own inflated tree, the shared ID causes no clash. inflate builds the tree and bind
 * checks for that view, throwing when it is absent.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class RobotLoadVideoFailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoPlayTimeOut;

  private RobotLoadVideoFailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoPlayTimeOut) {
    this.rootView = rootView;
    this.tvVideoPlayTimeOut = tvVideoPlayTimeOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotLoadVideoFailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotLoadVideoFailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.robot_load_video_fail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotLoadVideoFailViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_video_play_time_out;
    TextView tvVideoPlayTimeOut = ViewBindings.findChildViewById(rootView, id);
    // The message carries the resource name rather than the raw int, so a missing view shows up as
    // package:id/tv_video_play_time_out in the stack trace.
    if (tvVideoPlayTimeOut == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RobotLoadVideoFailViewBinding((ConstraintLayout) rootView, tvVideoPlayTimeOut);
  }
}
