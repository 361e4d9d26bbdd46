/*
 * Binds the item_project_detail_task_offline layout to typed fields. inflate builds the view tree
 * from that layout and bind walks ten ids in a fixed order, collecting each child view. Only when
 * all ten are found does bind build the binding. Otherwise the first missing id is turned into a
 * resource name and thrown as a NullPointerException. The fields are final and public, so callers
 * read views directly from the instance.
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

public final class ItemProjectDetailTaskOfflineBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot. It is a RelativeLayout because bind casts
   * the incoming view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectOfflineTaskLock;

  @NonNull
  public final ImageView ivProjectOfflineTaskPass;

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

  @NonNull
  public final TextView tvWeightInfo;

  /**
   * Private, so the only path to an instance is bind, and bind calls it only after every lookup
   * has succeeded.
   */
  private ItemProjectDetailTaskOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectOfflineTaskLock, @NonNull ImageView ivProjectOfflineTaskPass,
      @NonNull LinearLayoutCompat llExamTaskTimeLimit, @NonNull TextView tvOfflineTaskName,
      @NonNull TextView tvOfflineTaskPlace, @NonNull TextView tvOfflineTaskStatusLimit,
      @NonNull TextView tvOfflineTaskTag, @NonNull TextView tvOfflineTaskTimeLimit,
      @NonNull TextView tvProjectNotPass, @NonNull TextView tvWeightInfo) {
    this.rootView = rootView;
    this.ivProjectOfflineTaskLock = ivProjectOfflineTaskLock;
    this.ivProjectOfflineTaskPass = ivProjectOfflineTaskPass;
    this.llExamTaskTimeLimit = llExamTaskTimeLimit;
    this.tvOfflineTaskName = tvOfflineTaskName;
    this.tvOfflineTaskPlace = tvOfflineTaskPlace;
    this.tvOfflineTaskStatusLimit = tvOfflineTaskStatusLimit;
    this.tvOfflineTaskTag = tvOfflineTaskTag;
    this.tvOfflineTaskTimeLimit = tvOfflineTaskTimeLimit;
    this.tvProjectNotPass = tvProjectNotPass;
    this.tvWeightInfo = tvWeightInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailTaskOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams. It also means no attach
    // can happen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailTaskOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing the parent gives the root LayoutParams suited
    // to it, and the addView below keeps root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.item_project_detail_task_offline, parent, false);
    // addView runs on the parent as given. A null parent together with true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailTaskOfflineBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so after a break it holds the id of the first view
    // that came back null.
    int id;
    // Each null check breaks out of this block, skipping the constructor call and reaching the
    // throw after the block.
    missingId: {
      id = R.id.iv_project_offline_task_lock;
      // The lookup searches the views under rootView. A view that exists but has the wrong class
      // would fail at this assignment rather than return null.
      ImageView ivProjectOfflineTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectOfflineTaskLock == null) {
        break missingId;
      }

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

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. bind checks only that the ten ids resolve, not
      // which layout the view came from.
      return new ItemProjectDetailTaskOfflineBinding((RelativeLayout) rootView,
          ivProjectOfflineTaskLock, ivProjectOfflineTaskPass, llExamTaskTimeLimit, tvOfflineTaskName,
          tvOfflineTaskPlace, tvOfflineTaskStatusLimit, tvOfflineTaskTag, tvOfflineTaskTimeLimit,
          tvProjectNotPass, tvWeightInfo);
    }
    // The message carries the resource name of the missing id, such as one ending in
    // :id/tv_weight_info, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
