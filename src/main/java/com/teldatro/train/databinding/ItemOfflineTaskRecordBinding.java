/*
 * Inflates or wraps the item_offline_task_record layout and exposes its RelativeLayout root plus
 * nine required child views as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which is the one place where lookups happen and where a layout
 * lacking any listed ID is rejected. An instance is built only after every child is found, which
 * is why every public field can carry @NonNull. Each instance holds its own view references.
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

public final class ItemOfflineTaskRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectOfflineTaskPass;

  @NonNull
  public final LinearLayoutCompat llExamTaskTimeLimit;

  @NonNull
  public final TextView tvLectureName;

  @NonNull
  public final TextView tvOfflineTaskName;

  @NonNull
  public final TextView tvOfflineTaskPlace;

  @NonNull
  public final TextView tvOfflineTaskStatusLimit;

  @NonNull
  public final TextView tvOfflineTaskTag;

  @NonNull
  public final TextView tvOfflineTaskTimeLimit;

  @NonNull
  public final TextView tvProjectNotPass;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before it is stored.
   */
  private ItemOfflineTaskRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectOfflineTaskPass, @NonNull LinearLayoutCompat llExamTaskTimeLimit,
      @NonNull TextView tvLectureName, @NonNull TextView tvOfflineTaskName,
      @NonNull TextView tvOfflineTaskPlace, @NonNull TextView tvOfflineTaskStatusLimit,
      @NonNull TextView tvOfflineTaskTag, @NonNull TextView tvOfflineTaskTimeLimit,
      @NonNull TextView tvProjectNotPass) {
    this.rootView = rootView;
    this.ivProjectOfflineTaskPass = ivProjectOfflineTaskPass;
    this.llExamTaskTimeLimit = llExamTaskTimeLimit;
    this.tvLectureName = tvLectureName;
    this.tvOfflineTaskName = tvOfflineTaskName;
    this.tvOfflineTaskPlace = tvOfflineTaskPlace;
    this.tvOfflineTaskStatusLimit = tvOfflineTaskStatusLimit;
    this.tvOfflineTaskTag = tvOfflineTaskTag;
    this.tvOfflineTaskTimeLimit = tvOfflineTaskTimeLimit;
    this.tvProjectNotPass = tvProjectNotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent still lets the
    // inflater build fitting layout params for the root, and the addView below does the attaching.
    // parent must therefore be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_offline_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineTaskRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found. Checks run in field order: if both
    // ll_exam_task_time_limit and tv_lecture_name were absent, only ll_exam_task_time_limit would
    // be reported.
    missingId: {
      id = R.id.iv_project_offline_task_pass;
      ImageView ivProjectOfflineTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectOfflineTaskPass == null) {
        break missingId;
      }

      id = R.id.ll_exam_task_time_limit;
      LinearLayoutCompat llExamTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llExamTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
        break missingId;
      }

      id = R.id.tv_offline_task_name;
      TextView tvOfflineTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTaskName == null) {
        break missingId;
      }

      id = R.id.tv_offline_task_place;
      TextView tvOfflineTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTaskPlace == null) {
        break missingId;
      }

      id = R.id.tv_offline_task_status_limit;
      TextView tvOfflineTaskStatusLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTaskStatusLimit == null) {
        break missingId;
      }

      id = R.id.tv_offline_task_tag;
      TextView tvOfflineTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_offline_task_time_limit;
      TextView tvOfflineTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_project_not_pass;
      TextView tvProjectNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNotPass == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemOfflineTaskRecordBinding((RelativeLayout) rootView, ivProjectOfflineTaskPass,
          llExamTaskTimeLimit, tvLectureName, tvOfflineTaskName, tvOfflineTaskPlace,
          tvOfflineTaskStatusLimit, tvOfflineTaskTag, tvOfflineTaskTimeLimit, tvProjectNotPass);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. For example, a
    // missing tv_offline_task_place yields a message ending in id/tv_offline_task_place, which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
