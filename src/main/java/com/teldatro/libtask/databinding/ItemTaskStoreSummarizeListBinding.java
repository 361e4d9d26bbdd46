/*
 * Binds the item_task_store_summarize_list layout, a LinearLayout root holding eleven TextViews,
 * to typed final fields. A caller either inflates the layout through one of the inflate overloads
 * or passes an existing root to bind. Both paths end in bind, which resolves each child by id in a
 * fixed order. The binding is built only when all eleven are present; otherwise bind throws a
 * NullPointerException whose message carries the resource name of the first missing child.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskStoreSummarizeListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreName;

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

  /**
   * Each argument comes from a successful lookup in bind, so the public fields are never null
   * after construction.
   */
  private ItemTaskStoreSummarizeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStoreCount, @NonNull TextView tvStoreName,
      @NonNull TextView tvTaskCompleteRate, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskExecuteRate, @NonNull TextView tvTaskExpiredComplete,
      @NonNull TextView tvTaskHasExecute, @NonNull TextView tvTaskNotExecute,
      @NonNull TextView tvTaskPast, @NonNull TextView tvTaskQualifiedRate,
      @NonNull TextView tvTaskStatusNeedCheck) {
    this.rootView = rootView;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreName = tvStoreName;
    this.tvTaskCompleteRate = tvTaskCompleteRate;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskExecuteRate = tvTaskExecuteRate;
    this.tvTaskExpiredComplete = tvTaskExpiredComplete;
    this.tvTaskHasExecute = tvTaskHasExecute;
    this.tvTaskNotExecute = tvTaskNotExecute;
    this.tvTaskPast = tvTaskPast;
    this.tvTaskQualifiedRate = tvTaskQualifiedRate;
    this.tvTaskStatusNeedCheck = tvTaskStatusNeedCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskStoreSummarizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskStoreSummarizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters only; false keeps the inflater from
    // attaching, so the check below decides.
    View root = inflater.inflate(R.layout.item_task_store_summarize_list, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskStoreSummarizeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and reaches the error path with id
    // still set to the lookup that failed.
    missingId: {
      // First lookup; if tv_store_count is missing, no other child is searched and the message
      // names this id.
      id = R.id.tv_store_count;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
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

      // Last lookup; if only tv_task_status_need_check is missing, ten lookups succeed and id ends
      // as R.id.tv_task_status_need_check.
      id = R.id.tv_task_status_need_check;
      TextView tvTaskStatusNeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatusNeedCheck == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // after every child was found.
      return new ItemTaskStoreSummarizeListBinding((LinearLayout) rootView, tvStoreCount,
          tvStoreName, tvTaskCompleteRate, tvTaskCount, tvTaskExecuteRate, tvTaskExpiredComplete,
          tvTaskHasExecute, tvTaskNotExecute, tvTaskPast, tvTaskQualifiedRate,
          tvTaskStatusNeedCheck);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
