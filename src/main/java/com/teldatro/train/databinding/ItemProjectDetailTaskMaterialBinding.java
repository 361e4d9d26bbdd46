/*
 * Binds the item_project_detail_task_material layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up ten child views by id and hands them, with the root,
 * to the private constructor. Each field is final and set once, so an instance holds the views
 * found at bind time and never looks them up again. If any id is not found, bind throws instead of
 * returning, so a caller either gets a binding with every field set or no binding at all.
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

public final class ItemProjectDetailTaskMaterialBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the incoming view to RelativeLayout, so a root of any
   * other type fails at that cast with a ClassCastException.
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
   * Only bind calls this constructor, and only after all ten lookups have returned non-null views,
   * so every stored field is non-null.
   */
  private ItemProjectDetailTaskMaterialBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProjectDetailTaskMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's own
    // layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailTaskMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies matching LayoutParams, and the
    // attach is done by hand below so that bind gets the inflated root rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_project_detail_task_material, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws a
    // NullPointerException, so these two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailTaskMaterialBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // the view that was not found.
    int id;
    // A break jumps past the return to the error path below. The block cannot end normally,
    // because its last statement returns.
    missingId: {
      id = R.id.cp_material_progress;
      // findChildViewById returns null when no view under rootView has the id. The lookups run in
      // this fixed order, so if this view and a later one are both missing, only this one is
      // reported.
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

      return new ItemProjectDetailTaskMaterialBinding((RelativeLayout) rootView, cpMaterialProgress,
          ivMaterialTaskIcon, ivProjectMaterialTaskLock, ivProjectMaterialTaskPass,
          llMaterialTaskTimeLimit, tvMaterialShouldLearn, tvMaterialTaskName,
          tvMaterialTaskStatusLimit, tvMaterialTaskTimeLimit, tvProjectMaterialNotPass);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing cp_material_progress gives a message ending in :id/cp_material_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
