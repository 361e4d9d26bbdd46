/*
 * Binds item_grid_hand_capture, a LinearLayout root with six required children: a camera
 * LinearLayout, three TextViews, a RatioImageView and a DonutProgress. Callers inflate the layout,
 * which then calls bind, or call bind on a tree they already have. Either way, bind resolves every
 * child by id before it builds the binding through the private constructor. A missing child aborts
 * with a NullPointerException that names it, so a binding that is returned has all six references
 * set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.RatioImageView;
import com.teldatro.framework.progressbar.DonutProgress;

public final class ItemGridHandCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemGridHandTaskCamera;

  @NonNull
  public final TextView itemGridHandTaskComplete;

  @NonNull
  public final TextView itemGridHandTaskFailed;

  @NonNull
  public final RatioImageView itemGridHandTaskImage;

  @NonNull
  public final TextView itemGridHandTaskName;

  @NonNull
  public final DonutProgress itemGridHandTaskProgress;

  private ItemGridHandCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGridHandTaskCamera, @NonNull TextView itemGridHandTaskComplete,
      @NonNull TextView itemGridHandTaskFailed, @NonNull RatioImageView itemGridHandTaskImage,
      @NonNull TextView itemGridHandTaskName, @NonNull DonutProgress itemGridHandTaskProgress) {
    this.rootView = rootView;
    this.itemGridHandTaskCamera = itemGridHandTaskCamera;
    this.itemGridHandTaskComplete = itemGridHandTaskComplete;
    this.itemGridHandTaskFailed = itemGridHandTaskFailed;
    this.itemGridHandTaskImage = itemGridHandTaskImage;
    this.itemGridHandTaskName = itemGridHandTaskName;
    this.itemGridHandTaskProgress = itemGridHandTaskProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridHandCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridHandCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation; the view is added to it afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_hand_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridHandCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order and the first miss wins: a tree lacking both
      // item_grid_hand_task_camera and item_grid_hand_task_progress reports only the camera id.
      id = R.id.item_grid_hand_task_camera;
      LinearLayout itemGridHandTaskCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskCamera == null) {
        break missingId;
      }

      id = R.id.item_grid_hand_task_complete;
      TextView itemGridHandTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskComplete == null) {
        break missingId;
      }

      id = R.id.item_grid_hand_task_failed;
      TextView itemGridHandTaskFailed = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskFailed == null) {
        break missingId;
      }

      id = R.id.item_grid_hand_task_image;
      RatioImageView itemGridHandTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskImage == null) {
        break missingId;
      }

      id = R.id.item_grid_hand_task_name;
      TextView itemGridHandTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskName == null) {
        break missingId;
      }

      id = R.id.item_grid_hand_task_progress;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another class fails with ClassCastException instead of the missing-view exception.
      DonutProgress itemGridHandTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemGridHandTaskProgress == null) {
        break missingId;
      }

      return new ItemGridHandCaptureBinding((LinearLayout) rootView, itemGridHandTaskCamera,
          itemGridHandTaskComplete, itemGridHandTaskFailed, itemGridHandTaskImage,
          itemGridHandTaskName, itemGridHandTaskProgress);
    }
    // The id left by the break is turned into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
