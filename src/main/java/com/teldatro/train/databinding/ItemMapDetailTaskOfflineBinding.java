/*
 * Holds typed references to the eleven child views of the item_map_detail_task_offline layout,
 * whose root is a RelativeLayout. Callers obtain an instance through inflate or through bind on a
 * view they already have; both paths end in bind, which checks every required ID before it calls
 * the private constructor. No public field is null in a constructed instance. A layout missing any
 * ID fails in bind with an exception that names the first ID, in lookup order, that was not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMapDetailTaskOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivProjectOfflineHistory;

  @NonNull
  public final ImageView ivProjectOfflineTaskLock;

  @NonNull
  public final ImageView ivProjectOfflineTaskPass;

  /**
   * This layout reuses the ll_exam_task_time_limit ID name that the exam item layout also uses.
   */
  @NonNull
  public final LinearLayoutCompat llExamTaskTimeLimit;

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

  private ItemMapDetailTaskOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivProjectOfflineHistory,
      @NonNull ImageView ivProjectOfflineTaskLock, @NonNull ImageView ivProjectOfflineTaskPass,
      @NonNull LinearLayoutCompat llExamTaskTimeLimit, @NonNull TextView tvOfflineTaskName,
      @NonNull TextView tvOfflineTaskPlace, @NonNull TextView tvOfflineTaskStatusLimit,
      @NonNull TextView tvOfflineTaskTag, @NonNull TextView tvOfflineTaskTimeLimit,
      @NonNull TextView tvProjectNotPass) {
    // Because the constructor is private, the only instances are those bind creates after every
    // view was found.
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivProjectOfflineHistory = ivProjectOfflineHistory;
    this.ivProjectOfflineTaskLock = ivProjectOfflineTaskLock;
    this.ivProjectOfflineTaskPass = ivProjectOfflineTaskPass;
    this.llExamTaskTimeLimit = llExamTaskTimeLimit;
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
    // Returns the root with its concrete RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemMapDetailTaskOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDetailTaskOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only guides layout params, and the return value
    // stays the layout root.
    View root = inflater.inflate(R.layout.item_map_detail_task_offline, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDetailTaskOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The order of the steps decides which ID is reported. If fl_icon and all three image views
    // are found but ll_exam_task_time_limit is not, id holds that ID when the block is left.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_project_offline_history;
      ImageView ivProjectOfflineHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectOfflineHistory == null) {
        break missingId;
      }

      id = R.id.iv_project_offline_task_lock;
      ImageView ivProjectOfflineTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectOfflineTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_project_offline_task_pass;
      ImageView ivProjectOfflineTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectOfflineTaskPass == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearLayoutCompat throws ClassCastException at this
      // assignment, because the generic lookup casts to the declared type.
      id = R.id.ll_exam_task_time_limit;
      LinearLayoutCompat llExamTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llExamTaskTimeLimit == null) {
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

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ItemMapDetailTaskOfflineBinding((RelativeLayout) rootView, flIcon,
          ivProjectOfflineHistory, ivProjectOfflineTaskLock, ivProjectOfflineTaskPass,
          llExamTaskTimeLimit, tvOfflineTaskName, tvOfflineTaskPlace, tvOfflineTaskStatusLimit,
          tvOfflineTaskTag, tvOfflineTaskTimeLimit, tvProjectNotPass);
    }
    // Runs only after a break, with id left at the first missing view, and resolves it to a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
