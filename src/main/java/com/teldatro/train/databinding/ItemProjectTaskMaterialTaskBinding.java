/*
 * Binds the item_project__task_material_task layout to typed fields. It looks up the same ten ids,
 * of the same view types and in the same order, as the detail task material binding, but inflates
 * a different layout resource. inflate creates the tree and passes its root to bind. bind either
 * returns a binding with all ten fields set or throws a NullPointerException naming the first id
 * it could not find. Because bind checks only ids and the root type, it accepts any RelativeLayout
 * root that contains these ten ids.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CircularProgressView;

public final class ItemProjectTaskMaterialTaskBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to RelativeLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpMaterialProgress;

  @NonNull
  public final ImageView ivMaterialTaskIcon;

  @NonNull
  public final ImageView ivProjectMaterialTaskLock;

  @NonNull
  public final ImageView ivProjectMaterialTaskPass;

  @NonNull
  public final LinearLayoutCompat llMaterialTaskTimeLimit;

  @NonNull
  public final TextView tvMaterialShouldLearn;

  @NonNull
  public final TextView tvMaterialTaskName;

  @NonNull
  public final TextView tvMaterialTaskStatusLimit;

  @NonNull
  public final TextView tvMaterialTaskTimeLimit;

  @NonNull
  public final TextView tvProjectMaterialNotPass;

  /**
   * Stores each argument once. Every argument has already passed a non-null check in bind.
   */
  private ItemProjectTaskMaterialTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpMaterialProgress, @NonNull ImageView ivMaterialTaskIcon,
      @NonNull ImageView ivProjectMaterialTaskLock, @NonNull ImageView ivProjectMaterialTaskPass,
      @NonNull LinearLayoutCompat llMaterialTaskTimeLimit,
      @NonNull TextView tvMaterialShouldLearn, @NonNull TextView tvMaterialTaskName,
      @NonNull TextView tvMaterialTaskStatusLimit, @NonNull TextView tvMaterialTaskTimeLimit,
      @NonNull TextView tvProjectMaterialNotPass) {
    this.rootView = rootView;
    this.cpMaterialProgress = cpMaterialProgress;
    this.ivMaterialTaskIcon = ivMaterialTaskIcon;
    this.ivProjectMaterialTaskLock = ivProjectMaterialTaskLock;
    this.ivProjectMaterialTaskPass = ivProjectMaterialTaskPass;
    this.llMaterialTaskTimeLimit = llMaterialTaskTimeLimit;
    this.tvMaterialShouldLearn = tvMaterialShouldLearn;
    this.tvMaterialTaskName = tvMaterialTaskName;
    this.tvMaterialTaskStatusLimit = tvMaterialTaskStatusLimit;
    this.tvMaterialTaskTimeLimit = tvMaterialTaskTimeLimit;
    this.tvProjectMaterialNotPass = tvProjectMaterialNotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectTaskMaterialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not create LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectTaskMaterialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name has a double underscore and must match the layout file name exactly.
    // attachToRoot is fixed at false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_project__task_material_task, parent, false);
    // If this flag is true the parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectTaskMaterialTaskBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so its value at the throw is the id of the first view that
    // was not found.
    int id;
    // Any failed check breaks to the code after this block. The return at the end means that code
    // runs only on failure.
    missingId: {
      id = R.id.cp_material_progress;
      // A null from findChildViewById means no view under rootView has this id. The checks stop at
      // the first such id, so later ones are not reported.
      CircularProgressView cpMaterialProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpMaterialProgress == null) {
        break missingId;
      }

      id = R.id.iv_material_task_icon;
      ImageView ivMaterialTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_project_material_task_lock;
      ImageView ivProjectMaterialTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectMaterialTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_project_material_task_pass;
      ImageView ivProjectMaterialTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectMaterialTaskPass == null) {
        break missingId;
      }

      id = R.id.ll_material_task_time_limit;
      LinearLayoutCompat llMaterialTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_material_should_learn;
      TextView tvMaterialShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialShouldLearn == null) {
        break missingId;
      }

      id = R.id.tv_material_task_name;
      TextView tvMaterialTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTaskName == null) {
        break missingId;
      }

      id = R.id.tv_material_task_status_limit;
      TextView tvMaterialTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_material_task_time_limit;
      TextView tvMaterialTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_project_material_not_pass;
      TextView tvProjectMaterialNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectMaterialNotPass == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException, even after
      // all ten ids have resolved.
      return new ItemProjectTaskMaterialTaskBinding((RelativeLayout) rootView, cpMaterialProgress,
          ivMaterialTaskIcon, ivProjectMaterialTaskLock, ivProjectMaterialTaskPass,
          llMaterialTaskTimeLimit, tvMaterialShouldLearn, tvMaterialTaskName,
          tvMaterialTaskStatusLimit, tvMaterialTaskTimeLimit, tvProjectMaterialNotPass);
    }
    // Converts the id into a package:id/entry name for the exception message. For example, a
    // missing tv_project_material_not_pass gives a message ending in
    // :id/tv_project_material_not_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
