/*
 * Binds the views of the activity_task_summarize_store_detail layout to typed fields: two image
 * views, a RecyclerView and eleven text views. One of those text views is tvStoreCount, which the
 * personnel variant does not hold. Either inflate overload inflates the layout and passes the
 * resulting root to bind. bind resolves each child id in a fixed sequence and constructs the
 * holder only if all of them are found; otherwise it throws naming the first missing id. Fields
 * are assigned once in the private constructor and never change, so the holder can be kept for the
 * life of the view tree it was built from.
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

public final class ActivityTaskSummarizeStoreDetailBinding implements ViewBinding {
  /**
   * Held privately and returned typed as LinearLayout by getRoot; bind's cast is what guarantees
   * that type.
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
  public final TextView tvStoreCount;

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

  /**
   * Only bind calls this, and only after every argument has been checked against null, so no field
   * of a constructed instance is ever null.
   */
  private ActivityTaskSummarizeStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivUserHead, @NonNull RecyclerView rcyTaskList,
      @NonNull TextView tvStoreCount, @NonNull TextView tvTaskCompleteRate,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskExecuteRate,
      @NonNull TextView tvTaskExpiredComplete, @NonNull TextView tvTaskHasExecute,
      @NonNull TextView tvTaskNotExecute, @NonNull TextView tvTaskPast,
      @NonNull TextView tvTaskQualifiedRate, @NonNull TextView tvTaskStatusNeedCheck,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserHead = ivUserHead;
    this.rcyTaskList = rcyTaskList;
    this.tvStoreCount = tvStoreCount;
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
    // Returns the same view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityTaskSummarizeStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; the nested call never touches
    // the parent because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSummarizeStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams for the root; attaching is left to the
    // explicit addView below so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_task_summarize_store_detail, parent, false);
    // A true flag with a null parent would fail at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSummarizeStoreDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // The lookups run in field order, so among several missing views the one reported is the
    // earliest: iv_back, then iv_user_head, rcy_task_list, tv_store_count and so on down to
    // tv_user_name.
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

      // tv_store_count is the one lookup that the personnel-detail binding does not perform; a
      // layout without it fails here even if every other id is present.
      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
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

      // Every one of the fourteen lookups succeeded to get here; a rootView that is not a
      // LinearLayout fails the cast with ClassCastException rather than the missing-view error.
      return new ActivityTaskSummarizeStoreDetailBinding((LinearLayout) rootView, ivBack, ivUserHead,
          rcyTaskList, tvStoreCount, tvTaskCompleteRate, tvTaskCount, tvTaskExecuteRate,
          tvTaskExpiredComplete, tvTaskHasExecute, tvTaskNotExecute, tvTaskPast,
          tvTaskQualifiedRate, tvTaskStatusNeedCheck, tvUserName);
    }
    // getResourceName gives the qualified "package:id/name" form, for example a missing
    // tv_store_count is reported with "id/tv_store_count" in it.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails at bind time instead of later, when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
