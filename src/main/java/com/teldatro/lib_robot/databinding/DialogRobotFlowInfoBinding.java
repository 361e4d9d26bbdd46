/*
 * Binds the dialog_robot_flow_info layout, whose root is a ConstraintLayout, to a FrameLayout, an
 * ImageView and a TextView. inflate inflates the layout and calls bind. bind finds each child by
 * id in a fixed order and returns an instance only if all three exist. Otherwise it throws with
 * the name of the first id that is missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Only bind can create instances, because the constructor is private, and every field is final.
 */
public final class DialogRobotFlowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraContent;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final TextView tvFullTagDesc;

  private DialogRobotFlowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraContent, @NonNull ImageView imCloseDialog,
      @NonNull TextView tvFullTagDesc) {
    this.rootView = rootView;
    this.fraContent = fraContent;
    this.imCloseDialog = imCloseDialog;
    this.tvFullTagDesc = tvFullTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRobotFlowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRobotFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is never attached by the inflater. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_robot_flow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRobotFlowInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves the first missing id, checked in the
    // order fra_content, im_close_dialog, tv_full_tag_desc.
    missingId: {
      id = R.id.fra_content;
      FrameLayout fraContent = ViewBindings.findChildViewById(rootView, id);
      if (fraContent == null) {
        break missingId;
      }

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or it throws ClassCastException.
      return new DialogRobotFlowInfoBinding((ConstraintLayout) rootView, fraContent, imCloseDialog,
          tvFullTagDesc);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
