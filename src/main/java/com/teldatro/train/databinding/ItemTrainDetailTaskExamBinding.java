/*
 * Builds typed references to the fourteen named descendant views of the
 * item_train_detail_task_exam layout, plus its RelativeLayout root. Callers either use one of the
 * inflate methods, which create the layout and then pass it to bind, or give an already inflated
 * root straight to bind. bind looks up every required id before it calls the private constructor,
 * so a finished object never holds a null view. The first id that cannot be found ends the lookup
 * with a NullPointerException that names it. The object keeps no state beyond these final
 * references, and getRoot hands back the top view.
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

public final class ItemTrainDetailTaskExamBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever root it receives to RelativeLayout, so a root of
   * another type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectExamTaskPass;

  @NonNull
  public final ImageView ivProjectTaskLock;

  @NonNull
  public final LinearLayoutCompat llExamTaskExamScore;

  @NonNull
  public final LinearLayoutCompat llExamTaskTimeLimit;

  @NonNull
  public final TextView tvExamStatus2;

  @NonNull
  public final TextView tvExamTaskCountLimit;

  @NonNull
  public final TextView tvExamTaskName;

  @NonNull
  public final TextView tvExamTaskScore;

  @NonNull
  public final TextView tvExamTaskStatusLimit;

  @NonNull
  public final TextView tvExamTaskTag;

  @NonNull
  public final TextView tvExamTaskTimeLimit;

  @NonNull
  public final TextView tvProjectExamTaskNotPass;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvTimeExamTask;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check.
   */
  private ItemTrainDetailTaskExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectExamTaskPass, @NonNull ImageView ivProjectTaskLock,
      @NonNull LinearLayoutCompat llExamTaskExamScore, @NonNull LinearLayoutCompat llExamTaskTimeLimit,
      @NonNull TextView tvExamStatus2, @NonNull TextView tvExamTaskCountLimit,
      @NonNull TextView tvExamTaskName, @NonNull TextView tvExamTaskScore,
      @NonNull TextView tvExamTaskStatusLimit, @NonNull TextView tvExamTaskTag,
      @NonNull TextView tvExamTaskTimeLimit, @NonNull TextView tvProjectExamTaskNotPass,
      @NonNull TextView tvScoreUnit, @NonNull TextView tvTimeExamTask) {
    this.rootView = rootView;
    this.ivProjectExamTaskPass = ivProjectExamTaskPass;
    this.ivProjectTaskLock = ivProjectTaskLock;
    this.llExamTaskExamScore = llExamTaskExamScore;
    this.llExamTaskTimeLimit = llExamTaskTimeLimit;
    this.tvExamStatus2 = tvExamStatus2;
    this.tvExamTaskCountLimit = tvExamTaskCountLimit;
    this.tvExamTaskName = tvExamTaskName;
    this.tvExamTaskScore = tvExamTaskScore;
    this.tvExamTaskStatusLimit = tvExamTaskStatusLimit;
    this.tvExamTaskTag = tvExamTaskTag;
    this.tvExamTaskTimeLimit = tvExamTaskTimeLimit;
    this.tvProjectExamTaskNotPass = tvProjectExamTaskNotPass;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTimeExamTask = tvTimeExamTask;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers need
   * no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have nothing to build LayoutParams from,
   * and the view comes back unattached.
   */
  @NonNull
  public static ItemTrainDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static ItemTrainDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false so that inflate returns the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_train_detail_task_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailTaskExamBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and falls through to the
    // error path. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_project_exam_task_pass;
      // findChildViewById searches below rootView. The result is cast to the local's declared
      // type, so a view with this id but a different class throws ClassCastException here.
      ImageView ivProjectExamTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectExamTaskPass == null) {
        break missingId;
      }

      id = R.id.iv_project_task_lock;
      ImageView ivProjectTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectTaskLock == null) {
        break missingId;
      }

      id = R.id.ll_exam_task_exam_score;
      LinearLayoutCompat llExamTaskExamScore = ViewBindings.findChildViewById(rootView, id);
      if (llExamTaskExamScore == null) {
        break missingId;
      }

      id = R.id.ll_exam_task_time_limit;
      LinearLayoutCompat llExamTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llExamTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_exam_status_2;
      TextView tvExamStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExamStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_count_limit;
      TextView tvExamTaskCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskCountLimit == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_name;
      TextView tvExamTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskName == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_score;
      TextView tvExamTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskScore == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_status_limit;
      TextView tvExamTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_tag;
      TextView tvExamTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_task_time_limit;
      TextView tvExamTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_project_exam_task_not_pass;
      TextView tvProjectExamTaskNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectExamTaskNotPass == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_exam_task;
      TextView tvTimeExamTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExamTask == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view.
      return new ItemTrainDetailTaskExamBinding((RelativeLayout) rootView, ivProjectExamTaskPass,
          ivProjectTaskLock, llExamTaskExamScore, llExamTaskTimeLimit, tvExamStatus2,
          tvExamTaskCountLimit, tvExamTaskName, tvExamTaskScore, tvExamTaskStatusLimit, tvExamTaskTag,
          tvExamTaskTimeLimit, tvProjectExamTaskNotPass, tvScoreUnit, tvTimeExamTask);
    }
    // Turns the numeric id back into its package:type/name form. For example, if tv_exam_task_name
    // is absent, the first six lookups succeed, id still holds R.id.tv_exam_task_name, and the
    // message ends in id/tv_exam_task_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on both
    // inflate methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
