/*
 * Binds the item_task_psersonnel_summarize_list layout to typed final fields so callers can reach
 * its views without their own findViewById calls. The layout has a LinearLayout root holding one
 * ImageView and ten TextViews. Both inflate overloads end in bind, which looks up each required
 * child by resource id and builds the binding only when all of them exist. A caller gets an
 * instance either by inflating the layout here or by passing an already inflated root to bind, and
 * the object's fields never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskPsersonnelSummarizeListBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same LinearLayout, which is the view a caller places
   * in a list or screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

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
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * each public field is therefore set once and never null.
   */
  private ItemTaskPsersonnelSummarizeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHead, @NonNull TextView tvTaskCompleteRate,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskExecuteRate,
      @NonNull TextView tvTaskExpiredComplete, @NonNull TextView tvTaskHasExecute,
      @NonNull TextView tvTaskNotExecute, @NonNull TextView tvTaskPast,
      @NonNull TextView tvTaskQualifiedRate, @NonNull TextView tvTaskStatusNeedCheck,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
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
  public static ItemTaskPsersonnelSummarizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPsersonnelSummarizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout parameters while
    // this method decides attachment itself.
    View root = inflater.inflate(R.layout.item_task_psersonnel_summarize_list, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPsersonnelSummarizeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first child that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if only tv_task_count
      // is absent, the two earlier lookups succeed and id ends as R.id.tv_task_count.
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ItemTaskPsersonnelSummarizeListBinding((LinearLayout) rootView, ivUserHead,
          tvTaskCompleteRate, tvTaskCount, tvTaskExecuteRate, tvTaskExpiredComplete,
          tvTaskHasExecute, tvTaskNotExecute, tvTaskPast, tvTaskQualifiedRate,
          tvTaskStatusNeedCheck, tvUserName);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
