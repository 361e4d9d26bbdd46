/*
 * Binds the dialog_select_robot layout, whose root is a RelativeLayout, to its single
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind returns an instance
 * when the RecyclerView is found, and throws otherwise.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * The private constructor means bind is the only way to create an instance.
 */
public final class DialogSelectRobotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRobot;

  private DialogSelectRobotBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRobot) {
    this.rootView = rootView;
    this.rvRobot = rvRobot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRobotBinding bind(@NonNull View rootView) {
    // With a single child there is only one id that could be missing, so the check throws directly
    // instead of breaking out of a labeled block.
    int id = R.id.rv_robot;
    RecyclerView rvRobot = ViewBindings.findChildViewById(rootView, id);
    if (rvRobot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Requires a RelativeLayout root; any other root type throws ClassCastException.
    return new DialogSelectRobotBinding((RelativeLayout) rootView, rvRobot);
  }
}
