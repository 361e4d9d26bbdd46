/*
 * Binds the views of the activity_task_summarize_personnel_detail layout to typed fields: two
 * image views, a RecyclerView and ten text views. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up every child id in a fixed order, then either builds
 * the holder through the private constructor or throws on the first id it cannot find. Once an
 * instance exists, every field is final and non-null, so callers read the views directly without
 * findViewById or null checks. getRoot returns the outer LinearLayout for the caller to place on
 * screen.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskSummarizePersonnelDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot and is not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RecyclerView rcyTaskList;

  @NonNull
  public final TextView tvTaskCompleteRate;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskExecuteRate;

  @NonNull
  public final TextView tvTaskExpiredComplete;

  @NonNull
  public final TextView tvTaskHasExecute;

  @NonNull
  public final TextView tvTaskNotExecute;

  @NonNull
  public final TextView tvTaskPast;

  @NonNull
  public final TextView tvTaskQualifiedRate;

  @NonNull
  public final TextView tvTaskStatusNeedCheck;

  @NonNull
  public final TextView tvUserName;

  private ActivityTaskSummarizePersonnelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivUserHead, @NonNull RecyclerView rcyTaskList,
      @NonNull TextView tvTaskCompleteRate, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskExecuteRate, @NonNull TextView tvTaskExpiredComplete,
      @NonNull TextView tvTaskHasExecute, @NonNull TextView tvTaskNotExecute,
      @NonNull TextView tvTaskPast, @NonNull TextView tvTaskQualifiedRate,
      @NonNull TextView tvTaskStatusNeedCheck, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserHead = ivUserHead;
    this.rcyTaskList = rcyTaskList;
    this.tvTaskCompleteRate = tvTaskCompleteRate;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskExecuteRate = tvTaskExecuteRate;
    this.tvTaskExpiredComplete = tvTaskExpiredComplete;
    this.tvTaskHasExecute = tvTaskHasExecute;
    this.tvTaskNotExecute = tvTaskNotExecute;
    this.tvTaskPast = tvTaskPast;
    this.tvTaskQualifiedRate = tvTaskQualifiedRate;
    this.tvTaskStatusNeedCheck = tvTaskStatusNeedCheck;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSummarizePersonnelDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root get no LayoutParams to build from;
    // the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSummarizePersonnelDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies LayoutParams
    // for the root, and LayoutInflater would otherwise return the parent instead of the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_task_summarize_personnel_detail, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSummarizePersonnelDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself; the first id not
    // found ends the block, so when several are missing only the earliest in this order (iv_back
    // first, tv_user_name last) is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rcy_task_list;
      RecyclerView rcyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTaskList == null) {
        break missingId;
      }

      id = R.id.tv_task_complete_rate;
      TextView tvTaskCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_execute_rate;
      TextView tvTaskExecuteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExecuteRate == null) {
        break missingId;
      }

      id = R.id.tv_task_expired_complete;
      TextView tvTaskExpiredComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExpiredComplete == null) {
        break missingId;
      }

      id = R.id.tv_task_has_execute;
      TextView tvTaskHasExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHasExecute == null) {
        break missingId;
      }

      id = R.id.tv_task_not_execute;
      TextView tvTaskNotExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNotExecute == null) {
        break missingId;
      }

      id = R.id.tv_task_past;
      TextView tvTaskPast = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPast == null) {
        break missingId;
      }

      id = R.id.tv_task_qualified_rate;
      TextView tvTaskQualifiedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskQualifiedRate == null) {
        break missingId;
      }

      id = R.id.tv_task_status_need_check;
      TextView tvTaskStatusNeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatusNeedCheck == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout, so bind must be given the root of this layout, not a child of it.
      return new ActivityTaskSummarizePersonnelDetailBinding((LinearLayout) rootView, ivBack,
          ivUserHead, rcyTaskList, tvTaskCompleteRate, tvTaskCount, tvTaskExecuteRate,
          tvTaskExpiredComplete, tvTaskHasExecute, tvTaskNotExecute, tvTaskPast,
          tvTaskQualifiedRate, tvTaskStatusNeedCheck, tvUserName);
    }
    // Turns the numeric id into its full resource name, so a missing iv_user_head gives a message
    // ending in "id/iv_user_head" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
