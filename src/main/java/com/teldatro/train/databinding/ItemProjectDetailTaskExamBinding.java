/*
 * Binds an inflated item_project_detail_task_exam layout, whose root is a RelativeLayout, to
 * sixteen typed child fields: three images, two LinearLayoutCompat groups and eleven text views.
 * The two inflate overloads build the view tree and pass it to bind, which can also wrap a tree
 * the caller already has. bind finds each child in a fixed order, and the object is built only
 * when all sixteen exist. Otherwise bind throws a NullPointerException naming the first child it
 * could not find, so every field of a returned instance holds a real view.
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

public final class ItemProjectDetailTaskExamBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectExamTaskPass;

  @NonNull
  public final ImageView ivProjectTaskLock;

  @NonNull
  public final ImageView ivTimeTag;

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

  @NonNull
  public final TextView tvWeightInfo;

  /**
   * Private; only bind calls it, and only after all sixteen lookups returned non-null, so the
   * fields stay non-null for the life of the object.
   */
  private ItemProjectDetailTaskExamBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectExamTaskPass, @NonNull ImageView ivProjectTaskLock,
      @NonNull ImageView ivTimeTag, @NonNull LinearLayoutCompat llExamTaskExamScore,
      @NonNull LinearLayoutCompat llExamTaskTimeLimit, @NonNull TextView tvExamStatus2,
      @NonNull TextView tvExamTaskCountLimit, @NonNull TextView tvExamTaskName,
      @NonNull TextView tvExamTaskScore, @NonNull TextView tvExamTaskStatusLimit,
      @NonNull TextView tvExamTaskTag, @NonNull TextView tvExamTaskTimeLimit,
      @NonNull TextView tvProjectExamTaskNotPass, @NonNull TextView tvScoreUnit,
      @NonNull TextView tvTimeExamTask, @NonNull TextView tvWeightInfo) {
    this.rootView = rootView;
    this.ivProjectExamTaskPass = ivProjectExamTaskPass;
    this.ivProjectTaskLock = ivProjectTaskLock;
    this.ivTimeTag = ivTimeTag;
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
    this.tvWeightInfo = tvWeightInfo;
  }

  /**
   * Returns the same view that was inflated or passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). Without a parent, the root's layout_ attributes
   * produce no LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemProjectDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailTaskExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. A non-null parent is still
    // used to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_project_detail_task_exam, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailTaskExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup and read only after a break, so the error message
    // always reflects the lookup that failed; returning from inside the block skips the throw
    // entirely.
    missingId: {
      id = R.id.iv_project_exam_task_pass;
      ImageView ivProjectExamTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectExamTaskPass == null) {
        break missingId;
      }

      // This id name is shared with ItemProjectDetailTaskCourseBinding. The search here covers
      // only this tree, so the match is always this layout's own lock image.
      id = R.id.iv_project_task_lock;
      ImageView ivProjectTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_time_tag;
      ImageView ivTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeTag == null) {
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

      // The field name drops the underscore before the digit, while the resource keeps it as
      // tv_exam_status_2. Searching for the field name will not find the id.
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

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemProjectDetailTaskExamBinding((RelativeLayout) rootView, ivProjectExamTaskPass,
          ivProjectTaskLock, ivTimeTag, llExamTaskExamScore, llExamTaskTimeLimit, tvExamStatus2,
          tvExamTaskCountLimit, tvExamTaskName, tvExamTaskScore, tvExamTaskStatusLimit,
          tvExamTaskTag, tvExamTaskTimeLimit, tvProjectExamTaskNotPass, tvScoreUnit, tvTimeExamTask,
          tvWeightInfo);
    }
    // Converts the failing id to a resource name. If tv_score_unit is absent, thirteen lookups
    // pass, the fourteenth breaks out, and the message ends in id/tv_score_unit; any views later
    // in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
