/*
 * Holds typed references to the ten child views of the item_map_detail_task_course layout, whose
 * root is a RelativeLayout. Every path into the class goes through bind, which looks up each child
 * by ID relative to the given root before it calls the private constructor. As a result no public
 * field is ever null, and a layout without one of the expected IDs fails with an exception that
 * names the first missing ID. Callers either inflate the layout here or bind a view they inflated
 * themselves.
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

public final class ItemMapDetailTaskCourseBinding implements ViewBinding {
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

  private ItemMapDetailTaskCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpProgress, @NonNull ImageView ivProjectCourseTaskPass,
      @NonNull ImageView ivProjectTaskLock, @NonNull LinearLayoutCompat llCourseTaskTimeLimit,
      @NonNull TextView tvCourseTaskCourseCount, @NonNull TextView tvCourseTaskName,
      @NonNull TextView tvCourseTaskStatusLimit, @NonNull TextView tvCourseTaskTag,
      @NonNull TextView tvCourseTaskTime, @NonNull TextView tvProjectCourseTaskNotPass) {
    // The constructor only stores references; because it is private, only bind can create
    // instances, and bind checks each view first.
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
    // Returns the RelativeLayout root, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static ItemMapDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDetailTaskCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root and not the parent;
    // when requested, the root is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.item_map_detail_task_course, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDetailTaskCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cp_progress;
      // findChildViewById is generic, so the type comes from the assignment; a view with this ID
      // but a different class throws ClassCastException here instead of breaking out.
      CircularProgressView cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.iv_project_course_task_pass;
      ImageView ivProjectCourseTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectCourseTaskPass == null) {
        break missingId;
      }

      // The same ID name is also looked up by the exam item binding; this causes no clash because
      // each search is limited to its own root.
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

      // Reached only when all ten lookups have succeeded. The cast throws ClassCastException if
      // the bound root is not a RelativeLayout.
      return new ItemMapDetailTaskCourseBinding((RelativeLayout) rootView, cpProgress,
          ivProjectCourseTaskPass, ivProjectTaskLock, llCourseTaskTimeLimit, tvCourseTaskCourseCount,
          tvCourseTaskName, tvCourseTaskStatusLimit, tvCourseTaskTag, tvCourseTaskTime,
          tvProjectCourseTaskNotPass);
    }
    // id still holds the last ID tried, which is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
