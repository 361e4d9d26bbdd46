/*
 * Wraps one inflated item_map_detail_task_operator tree and keeps direct references to its nine
 * named child views. Both inflate overloads end in bind, which looks up every child by ID in a
 * fixed order and calls the private constructor only when all of them are found, so bind is the
 * only way to get an instance. bind can also be called on its own for a tree that was inflated
 * elsewhere. It throws rather than returning a partial binding.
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

public final class ItemMapDetailTaskOperatorBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view. Its class is fixed by the cast in bind, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOperatorTaskLock;

  @NonNull
  public final ImageView ivOperatorTaskPass;

  @NonNull
  public final LinearLayoutCompat llOperatorScore;

  @NonNull
  public final TextView tvOperatorProgress;

  @NonNull
  public final TextView tvOperatorTaskName;

  @NonNull
  public final TextView tvOperatorTaskNotPass;

  @NonNull
  public final TextView tvOperatorTaskScore;

  @NonNull
  public final TextView tvOperatorTaskTag;

  @NonNull
  public final TextView tvOperatorUnit;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. That is what makes
   * the NonNull fields hold for the life of the object.
   */
  private ItemMapDetailTaskOperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOperatorTaskLock, @NonNull ImageView ivOperatorTaskPass,
      @NonNull LinearLayoutCompat llOperatorScore, @NonNull TextView tvOperatorProgress,
      @NonNull TextView tvOperatorTaskName, @NonNull TextView tvOperatorTaskNotPass,
      @NonNull TextView tvOperatorTaskScore, @NonNull TextView tvOperatorTaskTag,
      @NonNull TextView tvOperatorUnit) {
    this.rootView = rootView;
    this.ivOperatorTaskLock = ivOperatorTaskLock;
    this.ivOperatorTaskPass = ivOperatorTaskPass;
    this.llOperatorScore = llOperatorScore;
    this.tvOperatorProgress = tvOperatorProgress;
    this.tvOperatorTaskName = tvOperatorTaskName;
    this.tvOperatorTaskNotPass = tvOperatorTaskNotPass;
    this.tvOperatorTaskScore = tvOperatorTaskScore;
    this.tvOperatorTaskTag = tvOperatorTaskTag;
    this.tvOperatorUnit = tvOperatorUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapDetailTaskOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so a given parent only supplies layout parameters for
   * the root. Attaching is then done by addView below. A true flag therefore needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemMapDetailTaskOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_detail_task_operator, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than through the inflater, keeps root as the inflated view
      // that bind needs. Inflating with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDetailTaskOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // IDs are checked in field order, and only the first missing one is reported. For example,
    // with both tv_operator_progress and tv_operator_unit absent, the message names only
    // tv_operator_progress.
    missingId: {
      id = R.id.iv_operator_task_lock;
      ImageView ivOperatorTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_operator_task_pass;
      ImageView ivOperatorTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorTaskPass == null) {
        break missingId;
      }

      id = R.id.ll_operator_score;
      LinearLayoutCompat llOperatorScore = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorScore == null) {
        break missingId;
      }

      id = R.id.tv_operator_progress;
      TextView tvOperatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorProgress == null) {
        break missingId;
      }

      id = R.id.tv_operator_task_name;
      TextView tvOperatorTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTaskName == null) {
        break missingId;
      }

      id = R.id.tv_operator_task_not_pass;
      TextView tvOperatorTaskNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTaskNotPass == null) {
        break missingId;
      }

      id = R.id.tv_operator_task_score;
      TextView tvOperatorTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTaskScore == null) {
        break missingId;
      }

      id = R.id.tv_operator_task_tag;
      TextView tvOperatorTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_operator_unit;
      TextView tvOperatorUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorUnit == null) {
        break missingId;
      }

      // The children have been checked by now, but the root's own class has not. This cast is
      // where a non-RelativeLayout root fails.
      return new ItemMapDetailTaskOperatorBinding((RelativeLayout) rootView, ivOperatorTaskLock,
          ivOperatorTaskPass, llOperatorScore, tvOperatorProgress, tvOperatorTaskName,
          tvOperatorTaskNotPass, tvOperatorTaskScore, tvOperatorTaskTag, tvOperatorUnit);
    }
    // getResourceName turns the numeric ID into the form package:type/entry. The message then
    // reads like "Missing required view with ID: <package>:id/iv_operator_task_lock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
