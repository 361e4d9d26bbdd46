/*
 * Binds an inflated item_project_detail_task_course layout, whose root is a RelativeLayout, to ten
 * typed fields: a CircularProgressView, two images, a LinearLayoutCompat and six text views.
 * Callers use either inflate overload, which inflates the layout and then calls bind, or call bind
 * on a view they already hold. bind checks the children one at a time in a fixed order and creates
 * the object only after all ten are present. The first absent child ends the search with a
 * NullPointerException that carries its resource name, so a caller never receives a partly filled
 * binding.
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

public final class ItemProjectDetailTaskCourseBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpProgress;

  @NonNull
  public final ImageView ivProjectCourseTaskPass;

  @NonNull
  public final ImageView ivProjectTaskLock;

  @NonNull
  public final LinearLayoutCompat llCourseTaskTimeLimit;

  @NonNull
  public final TextView tvCourseTaskCourseCount;

  @NonNull
  public final TextView tvCourseTaskName;

  @NonNull
  public final TextView tvCourseTaskStatusLimit;

  @NonNull
  public final TextView tvCourseTaskTag;

  @NonNull
  public final TextView tvCourseTaskTime;

  @NonNull
  public final TextView tvProjectCourseTaskNotPass;

  /**
   * Private; bind calls it only after each of the ten lookups has returned a non-null view, which
   * is what makes every public field safe to read without a null check.
   */
  private ItemProjectDetailTaskCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpProgress, @NonNull ImageView ivProjectCourseTaskPass,
      @NonNull ImageView ivProjectTaskLock, @NonNull LinearLayoutCompat llCourseTaskTimeLimit,
      @NonNull TextView tvCourseTaskCourseCount, @NonNull TextView tvCourseTaskName,
      @NonNull TextView tvCourseTaskStatusLimit, @NonNull TextView tvCourseTaskTag,
      @NonNull TextView tvCourseTaskTime, @NonNull TextView tvProjectCourseTaskNotPass) {
    this.rootView = rootView;
    this.cpProgress = cpProgress;
    this.ivProjectCourseTaskPass = ivProjectCourseTaskPass;
    this.ivProjectTaskLock = ivProjectTaskLock;
    this.llCourseTaskTimeLimit = llCourseTaskTimeLimit;
    this.tvCourseTaskCourseCount = tvCourseTaskCourseCount;
    this.tvCourseTaskName = tvCourseTaskName;
    this.tvCourseTaskStatusLimit = tvCourseTaskStatusLimit;
    this.tvCourseTaskTag = tvCourseTaskTag;
    this.tvCourseTaskTime = tvCourseTaskTime;
    this.tvProjectCourseTaskNotPass = tvProjectCourseTaskNotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no LayoutParams
   * from its layout_ attributes, and the caller must attach it.
   */
  @NonNull
  public static ItemProjectDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attachToRoot false, so the returned root is
    // always the layout's own RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_project_detail_task_course, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailTaskCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. ViewBindings.findChildViewById searches only below rootView, so
    // the root itself never matches one of these ids.
    missingId: {
      id = R.id.cp_progress;
      // The generic result is cast at this assignment, so a view with this id that is not a
      // CircularProgressView throws ClassCastException instead of breaking out.
      CircularProgressView cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.iv_project_course_task_pass;
      ImageView ivProjectCourseTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCourseTaskPass == null) {
        break missingId;
      }

      // The same id name is also looked up by ItemProjectDetailTaskExamBinding. Each lookup is
      // confined to its own inflated tree, so the two layouts do not collide.
      id = R.id.iv_project_task_lock;
      ImageView ivProjectTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectTaskLock == null) {
        break missingId;
      }

      id = R.id.ll_course_task_time_limit;
      LinearLayoutCompat llCourseTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_course_task_course_count;
      TextView tvCourseTaskCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_task_name;
      TextView tvCourseTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskName == null) {
        break missingId;
      }

      id = R.id.tv_course_task_status_limit;
      TextView tvCourseTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_course_task_tag;
      TextView tvCourseTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_course_task_time;
      TextView tvCourseTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_project_course_task_not_pass;
      TextView tvProjectCourseTaskNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCourseTaskNotPass == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ItemProjectDetailTaskCourseBinding((RelativeLayout) rootView, cpProgress,
          ivProjectCourseTaskPass, ivProjectTaskLock, llCourseTaskTimeLimit, tvCourseTaskCourseCount,
          tvCourseTaskName, tvCourseTaskStatusLimit, tvCourseTaskTag, tvCourseTaskTime,
          tvProjectCourseTaskNotPass);
    }
    // id holds the view whose lookup failed. For example, if only tv_course_task_tag is absent,
    // seven lookups pass, the eighth breaks out, and the message ends in id/tv_course_task_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
