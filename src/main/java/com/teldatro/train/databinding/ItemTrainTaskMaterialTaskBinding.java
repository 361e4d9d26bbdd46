/*
 * Looks up and holds the eleven child views of the item_train_task_material_task layout, whose
 * root is a FrameLayout, so callers reach them as typed fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves every child by
 * id and throws as soon as one is absent. bind can also be called directly on a tree inflated
 * elsewhere. Once built, the object only hands out the same view references and keeps no other
 * state.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CircularProgressView;

public final class ItemTrainTaskMaterialTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out through getRoot, which narrows
   * the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below points into the tree under rootView. Every one is non-null once
   * construction succeeds, because bind refuses to build the object while any of them is missing.
   */
  @NonNull
  public final CircularProgressView cpTrainMaterialProgress;

  @NonNull
  public final ImageView ivTrainMaterialTaskIcon;

  @NonNull
  public final ImageView ivTrainMaterialTaskLock;

  @NonNull
  public final ImageView ivTrainMaterialTaskPass;

  @NonNull
  public final LinearLayoutCompat llTrainMaterialTaskTimeLimit;

  @NonNull
  public final TextView tvLastStudyTag;

  @NonNull
  public final TextView tvMaterialTaskName;

  @NonNull
  public final TextView tvTrainMaterialNotPass;

  @NonNull
  public final TextView tvTrainMaterialShouldLearn;

  @NonNull
  public final TextView tvTrainMaterialTaskStatusLimit;

  @NonNull
  public final TextView tvTrainMaterialTaskTimeLimit;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them, because bind has already rejected nulls.
   */
  private ItemTrainTaskMaterialTaskBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressView cpTrainMaterialProgress,
      @NonNull ImageView ivTrainMaterialTaskIcon, @NonNull ImageView ivTrainMaterialTaskLock,
      @NonNull ImageView ivTrainMaterialTaskPass,
      @NonNull LinearLayoutCompat llTrainMaterialTaskTimeLimit, @NonNull TextView tvLastStudyTag,
      @NonNull TextView tvMaterialTaskName, @NonNull TextView tvTrainMaterialNotPass,
      @NonNull TextView tvTrainMaterialShouldLearn,
      @NonNull TextView tvTrainMaterialTaskStatusLimit,
      @NonNull TextView tvTrainMaterialTaskTimeLimit) {
    this.rootView = rootView;
    this.cpTrainMaterialProgress = cpTrainMaterialProgress;
    this.ivTrainMaterialTaskIcon = ivTrainMaterialTaskIcon;
    this.ivTrainMaterialTaskLock = ivTrainMaterialTaskLock;
    this.ivTrainMaterialTaskPass = ivTrainMaterialTaskPass;
    this.llTrainMaterialTaskTimeLimit = llTrainMaterialTaskTimeLimit;
    this.tvLastStudyTag = tvLastStudyTag;
    this.tvMaterialTaskName = tvMaterialTaskName;
    this.tvTrainMaterialNotPass = tvTrainMaterialNotPass;
    this.tvTrainMaterialShouldLearn = tvTrainMaterialShouldLearn;
    this.tvTrainMaterialTaskStatusLimit = tvTrainMaterialTaskStatusLimit;
    this.tvTrainMaterialTaskTimeLimit = tvTrainMaterialTaskTimeLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a
   * container.
   */
  @NonNull
  public static ItemTrainTaskMaterialTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTaskMaterialTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the new root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_train_task_material_task, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all eleven ids, whether it was inflated here or
   * elsewhere. The lookups run in the fixed order below, and the first null ends the search.
   */
  @NonNull
  public static ItemTrainTaskMaterialTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it still names the view that failed. For
      // example, if the first three views are found but iv_train_material_task_pass is not, id
      // equals R.id.iv_train_material_task_pass when control leaves the block.
      id = R.id.cp_train_material_progress;
      CircularProgressView cpTrainMaterialProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpTrainMaterialProgress == null) {
        break missingId;
      }

      id = R.id.iv_train_material_task_icon;
      ImageView ivTrainMaterialTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainMaterialTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_train_material_task_lock;
      ImageView ivTrainMaterialTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainMaterialTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_train_material_task_pass;
      ImageView ivTrainMaterialTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainMaterialTaskPass == null) {
        break missingId;
      }

      id = R.id.ll_train_material_task_time_limit;
      LinearLayoutCompat llTrainMaterialTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llTrainMaterialTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_last_study_tag;
      TextView tvLastStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudyTag == null) {
        break missingId;
      }

      id = R.id.tv_material_task_name;
      TextView tvMaterialTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTaskName == null) {
        break missingId;
      }

      id = R.id.tv_train_material_not_pass;
      TextView tvTrainMaterialNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMaterialNotPass == null) {
        break missingId;
      }

      id = R.id.tv_train_material_should_learn;
      TextView tvTrainMaterialShouldLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMaterialShouldLearn == null) {
        break missingId;
      }

      id = R.id.tv_train_material_task_status_limit;
      TextView tvTrainMaterialTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMaterialTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_train_material_task_time_limit;
      TextView tvTrainMaterialTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMaterialTaskTimeLimit == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root
      // given to bind is not a FrameLayout, so a wrong root type shows up only after every id was
      // found.
      return new ItemTrainTaskMaterialTaskBinding((FrameLayout) rootView, cpTrainMaterialProgress,
          ivTrainMaterialTaskIcon, ivTrainMaterialTaskLock, ivTrainMaterialTaskPass,
          llTrainMaterialTaskTimeLimit, tvLastStudyTag, tvMaterialTaskName, tvTrainMaterialNotPass,
          tvTrainMaterialShouldLearn, tvTrainMaterialTaskStatusLimit,
          tvTrainMaterialTaskTimeLimit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
