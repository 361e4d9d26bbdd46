/*
 * Binds the robot photo screen, whose only looked-up child is a FrameLayout container under a
 * ConstraintLayout root. inflate builds the layout and bind finds that single id, returning a
 * binding or throwing when it is absent.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ActivityRobotPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout robotPhotoContainer;

  private ActivityRobotPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout robotPhotoContainer) {
    this.rootView = rootView;
    this.robotPhotoContainer = robotPhotoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_robot_photo, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With a single lookup, id can only be robot_photo_container when the break is taken.
    missingId: {
      id = R.id.robot_photo_container;
      FrameLayout robotPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (robotPhotoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new ActivityRobotPhotoBinding((ConstraintLayout) rootView, robotPhotoContainer);
    }
    // Turns the id into its resource name, ending in id/robot_photo_container, for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
