/*
 * Keeps typed references to the root FrameLayout and eleven child views of the
 * item_train_detail_task_course layout. These are a circular progress view, two images, a
 * LinearLayoutCompat and seven TextViews. Both inflate methods inflate the layout and pass it to
 * bind. bind looks up each child by id in a fixed order, then builds the instance through the
 * private constructor or throws naming the first id it could not find. Callers read the public
 * final fields, and these always point into the one tree this instance was bound to.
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

/**
 * A view binding for the
 * {@link com.teldatro.train.R.layout#item_train_detail_task_course} layout file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemTrainDetailTaskCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, and bind's cast is what ensures the root has that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * CircularProgressView comes from the app's own widgets package, so the layout must declare that
   * same class for cp_progress.
   */
  @NonNull
  public final CircularProgressView cpProgress;

  @NonNull
  public final ImageView ivProjectCourseTaskPass;

  @NonNull
  public final ImageView ivProjectTaskLock;

  /**
   * Declared as the AppCompat LinearLayoutCompat, not the platform LinearLayout. The layout's view
   * for ll_course_task_time_limit must be that class or a subclass of it.
   */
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
  public final TextView tvLastStudyTag;

  @NonNull
  public final TextView tvProjectCourseTaskNotPass;

  /**
   * Seven of the eleven parameters are TextViews. Swapping two of them would still compile but
   * would wire the wrong views, so the argument order must match the parameter order.
   */
  private ItemTrainDetailTaskCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressView cpProgress, @NonNull ImageView ivProjectCourseTaskPass,
      @NonNull ImageView ivProjectTaskLock, @NonNull LinearLayoutCompat llCourseTaskTimeLimit,
      @NonNull TextView tvCourseTaskCourseCount, @NonNull TextView tvCourseTaskName,
      @NonNull TextView tvCourseTaskStatusLimit, @NonNull TextView tvCourseTaskTag,
      @NonNull TextView tvCourseTaskTime, @NonNull TextView tvLastStudyTag,
      @NonNull TextView tvProjectCourseTaskNotPass) {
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
    this.tvLastStudyTag = tvLastStudyTag;
    this.tvProjectCourseTaskNotPass = tvProjectCourseTaskNotPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_detail_task_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailTaskCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the first four lookups succeed and tv_course_task_course_count is absent, id
    // holds R.id.tv_course_task_course_count at the break, and the last six ids are not searched.
    missingId: {
      id = R.id.cp_progress;
      // findChildViewById is generic, so the cast to CircularProgressView happens on this
      // assignment. A view of another class under cp_progress throws ClassCastException here and
      // does not lead to the missing-view path.
      CircularProgressView cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.iv_project_course_task_pass;
      ImageView ivProjectCourseTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCourseTaskPass == null) {
        break missingId;
      }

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

      id = R.id.tv_last_study_tag;
      TextView tvLastStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudyTag == null) {
        break missingId;
      }

      id = R.id.tv_project_course_task_not_pass;
      TextView tvProjectCourseTaskNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCourseTaskNotPass == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, even when all eleven children
      // were found.
      return new ItemTrainDetailTaskCourseBinding((FrameLayout) rootView, cpProgress,
          ivProjectCourseTaskPass, ivProjectTaskLock, llCourseTaskTimeLimit, tvCourseTaskCourseCount,
          tvCourseTaskName, tvCourseTaskStatusLimit, tvCourseTaskTag, tvCourseTaskTime,
          tvLastStudyTag, tvProjectCourseTaskNotPass);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
