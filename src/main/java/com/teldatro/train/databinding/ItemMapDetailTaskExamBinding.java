/*
 * Holds typed references to the fourteen child views of the item_map_detail_task_exam layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, which searches the given
 * root for each required ID in a fixed order and calls the private constructor only when all of
 * them are found. Every public field is therefore non-null in any instance. A missing view aborts
 * binding with a NullPointerException whose message names the first ID in that order that was not
 * found.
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

public final class ItemMapDetailTaskExamBinding implements ViewBinding {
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

  private ItemMapDetailTaskExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectExamTaskPass, @NonNull ImageView ivProjectTaskLock,
      @NonNull LinearLayoutCompat llExamTaskExamScore,
      @NonNull LinearLayoutCompat llExamTaskTimeLimit, @NonNull TextView tvExamStatus2,
      @NonNull TextView tvExamTaskCountLimit, @NonNull TextView tvExamTaskName,
      @NonNull TextView tvExamTaskScore, @NonNull TextView tvExamTaskStatusLimit,
      @NonNull TextView tvExamTaskTag, @NonNull TextView tvExamTaskTimeLimit,
      @NonNull TextView tvProjectExamTaskNotPass, @NonNull TextView tvScoreUnit,
      @NonNull TextView tvTimeExamTask) {
    // The constructor stores references only; the non-null contract depends on bind having checked
    // each argument.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type instead of a plain View.
    return rootView;
  }

  @NonNull
  public static ItemMapDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment, if
    // requested, is done separately so that the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_map_detail_task_exam, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDetailTaskExamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in the order below, and each one sets id first. For example, if the first four
    // views are found but tv_exam_status_2 is absent, the break leaves id equal to
    // R.id.tv_exam_status_2, and that name appears in the exception.
    missingId: {
      id = R.id.iv_project_exam_task_pass;
      ImageView ivProjectExamTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectExamTaskPass == null) {
        break missingId;
      }

      // The course item binding looks up this same ID name in its own layout; since the search is
      // relative to rootView, the two never interfere.
      id = R.id.iv_project_task_lock;
      ImageView ivProjectTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectTaskLock == null) {
        break missingId;
      }

      // The generic lookup takes its type from this assignment, so a view with this ID that is not
      // a LinearLayoutCompat fails with ClassCastException rather than a missing-view error.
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

      // Runs only after all fourteen lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a RelativeLayout.
      return new ItemMapDetailTaskExamBinding((RelativeLayout) rootView, ivProjectExamTaskPass,
          ivProjectTaskLock, llExamTaskExamScore, llExamTaskTimeLimit, tvExamStatus2,
          tvExamTaskCountLimit, tvExamTaskName, tvExamTaskScore, tvExamTaskStatusLimit,
          tvExamTaskTag, tvExamTaskTimeLimit, tvProjectExamTaskNotPass, tvScoreUnit, tvTimeExamTask);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing ID's name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
