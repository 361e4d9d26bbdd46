/*
 * Exposes the single text view tv_video_play_time_out of the robot_get_track_view layout under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which fails fast if that
 * view is absent, so a returned binding never holds a null field.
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

public final class RobotGetTrackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoPlayTimeOut;

  private RobotGetTrackViewBinding(@NonNull ConstraintLayout rootView,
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
  public static RobotGetTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotGetTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.robot_get_track_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotGetTrackViewBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed: the lookup either succeeds or throws
    // at once with the resource name of the ID.
    int id = R.id.tv_video_play_time_out;
    TextView tvVideoPlayTimeOut = ViewBindings.findChildViewById(rootView, id);
    if (tvVideoPlayTimeOut == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RobotGetTrackViewBinding((ConstraintLayout) rootView, tvVideoPlayTimeOut);
  }
}
