/*
 * Builds the view binding for the dialog_create_map_device_pro layout. That layout holds a title,
 * a content text, an image, a plain View and two TextViews on the left and right. inflate creates
 * the tree, and bind resolves the six children by id in a fixed order before calling the private
 * constructor. A binding only exists when all six were found, so callers can use every field
 * without null checks.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogCreateMapDeviceProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the line_1 id is accepted, with no further cast
   * check.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRobotContent;

  /**
   * An ImageView despite its tv prefix. bind casts the tv_robot_img view to ImageView, so that
   * view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvRobotImg;

  @NonNull
  public final TextView tvRobotTitle;

  private DialogCreateMapDeviceProBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvRobotContent,
      @NonNull ImageView tvRobotImg, @NonNull TextView tvRobotTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRobotContent = tvRobotContent;
    this.tvRobotImg = tvRobotImg;
    this.tvRobotTitle = tvRobotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateMapDeviceProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateMapDeviceProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The flag is false so that bind gets this layout's
    // root; the optional addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_create_map_device_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateMapDeviceProBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it on the failed one. If tv_right is
    // missing, the message names tv_right and the last three views are never searched.
    missingId: {
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_robot_content;
      TextView tvRobotContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotContent == null) {
        break missingId;
      }

      id = R.id.tv_robot_img;
      ImageView tvRobotImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotImg == null) {
        break missingId;
      }

      id = R.id.tv_robot_title;
      TextView tvRobotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all the lookups have
      // passed.
      return new DialogCreateMapDeviceProBinding((ConstraintLayout) rootView, line1, tvLeft,
          tvRight, tvRobotContent, tvRobotImg, tvRobotTitle);
    }
    // Reached only by a break. The numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
