/*
 * Inflates item_task_recrod_pic_path, or wraps an existing view of it, and exposes its
 * ConstraintLayout root and one ImageView. It matches ItemTaskRecrodPicObBinding in shape and even
 * in child id, differing only in the layout it inflates. bind throws NullPointerException naming
 * the image id if that child is absent.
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

public final class ItemTaskRecrodPicPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemTaskRecrodPicPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecrodPicPathBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecrodPicPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_recrod_pic_path, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecrodPicPathBinding bind(@NonNull View rootView) {
    // The id image is looked up only under this layout's root. A view with the same id elsewhere,
    // such as in the pic_ob layout, is not reached.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ItemTaskRecrodPicPathBinding((ConstraintLayout) rootView, image);
  }
}
