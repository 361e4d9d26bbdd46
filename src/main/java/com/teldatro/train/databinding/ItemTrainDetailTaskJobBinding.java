/*
 * Gives typed access to the eight named views inside the item_train_detail_task_job layout and to
 * its RelativeLayout root. Both inflate overloads create the layout and then pass it to bind,
 * while bind alone checks every id and only then constructs the object. A missing view therefore
 * surfaces as a NullPointerException at bind time instead of a null field later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemTrainDetailTaskJobBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting bind's argument, so a layout whose top element
   * is not a RelativeLayout fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlanJobTaskLock;

  @NonNull
  public final ImageView ivPlanJobTaskPass;

  @NonNull
  public final TextView tvJobAnswerStatus;

  @NonNull
  public final TextView tvJobStatus2;

  @NonNull
  public final TextView tvJobTaskName;

  @NonNull
  public final TextView tvJobTaskTag;

  @NonNull
  public final TextView tvJobTaskTimeLimit;

  @NonNull
  public final TextView tvPlanJobTaskNotPass;

  /**
   * Only bind reaches this constructor, after all eight views have been found.
   */
  private ItemTrainDetailTaskJobBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlanJobTaskLock, @NonNull ImageView ivPlanJobTaskPass,
      @NonNull TextView tvJobAnswerStatus, @NonNull TextView tvJobStatus2,
      @NonNull TextView tvJobTaskName, @NonNull TextView tvJobTaskTag,
      @NonNull TextView tvJobTaskTimeLimit, @NonNull TextView tvPlanJobTaskNotPass) {
    this.rootView = rootView;
    this.ivPlanJobTaskLock = ivPlanJobTaskLock;
    this.ivPlanJobTaskPass = ivPlanJobTaskPass;
    this.tvJobAnswerStatus = tvJobAnswerStatus;
    this.tvJobStatus2 = tvJobStatus2;
    this.tvJobTaskName = tvJobTaskName;
    this.tvJobTaskTag = tvJobTaskTag;
    this.tvJobTaskTimeLimit = tvJobTaskTimeLimit;
    this.tvPlanJobTaskNotPass = tvPlanJobTaskNotPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailTaskJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailTaskJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attachment, if
    // requested, is done by hand on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_task_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailTaskJobBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id being searched for, which the error message
    // below reports.
    int id;
    // Every lookup that comes back null breaks to the code after this block. The checks run in
    // field order, so for example if both tv_job_task_tag and tv_job_answer_status are absent,
    // only tv_job_answer_status is named.
    missingId: {
      id = R.id.iv_plan_job_task_lock;
      ImageView ivPlanJobTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanJobTaskLock == null) {
        break missingId;
      }

      id = R.id.iv_plan_job_task_pass;
      ImageView ivPlanJobTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanJobTaskPass == null) {
        break missingId;
      }

      id = R.id.tv_job_answer_status;
      TextView tvJobAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_status_2;
      TextView tvJobStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_job_task_name;
      TextView tvJobTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskName == null) {
        break missingId;
      }

      id = R.id.tv_job_task_tag;
      TextView tvJobTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskTag == null) {
        break missingId;
      }

      id = R.id.tv_job_task_time_limit;
      TextView tvJobTaskTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTaskTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_plan_job_task_not_pass;
      TextView tvPlanJobTaskNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanJobTaskNotPass == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out of the block.
      return new ItemTrainDetailTaskJobBinding((RelativeLayout) rootView, ivPlanJobTaskLock,
          ivPlanJobTaskPass, tvJobAnswerStatus, tvJobStatus2, tvJobTaskName, tvJobTaskTag,
          tvJobTaskTimeLimit, tvPlanJobTaskNotPass);
    }
    // getResourceName maps the id to a readable package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
