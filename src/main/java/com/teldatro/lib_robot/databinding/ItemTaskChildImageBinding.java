/*
 * Inflates item_task_child_image, or binds an existing view of it, giving typed handles to its
 * LinearLayout root, three ImageViews, one ShapeableImageView and one TextView. inflate builds the
 * view tree first and then calls bind. bind looks up the five children by id in order and throws
 * on the first missing one, so callers never receive a partly filled instance.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_robot.R;

public final class ItemTaskChildImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The view with id iv_img must be a ShapeableImageView. A view of another class makes the
   * assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvName;

  private ItemTaskChildImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ShapeableImageView ivImg, @NonNull ImageView ivLine, @NonNull ImageView ivWarning,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.ivLine = ivLine;
    this.ivWarning = ivWarning;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChildImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChildImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. Attaching is done by hand below so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_task_child_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChildImageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names. If iv_arrow and tv_name
      // are both absent, only iv_arrow is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast last, after every child was found. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemTaskChildImageBinding((LinearLayout) rootView, ivArrow, ivImg, ivLine,
          ivWarning, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
