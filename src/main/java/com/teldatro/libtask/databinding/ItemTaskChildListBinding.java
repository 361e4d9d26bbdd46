/*
 * Binds the item_task_child_list layout: a RelativeLayout root with two EditTexts, four
 * ImageViews, five LinearLayouts and four TextViews found by id. inflate creates the views and
 * passes the root to bind. bind checks each child in a fixed order, throws on the first missing
 * one, and otherwise builds the binding through the private constructor. The root is stored both
 * as rootView for getRoot and as rlRoot, so those two fields refer to the same view.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskChildListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete root type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTaskContent;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectDeadline;

  @NonNull
  public final ImageView ivSelectExecutor;

  @NonNull
  public final ImageView ivSelectStarttime;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llExecutor;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExecutorName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind checks every argument for null before construction.
   */
  private ItemTaskChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTaskContent, @NonNull EditText etTaskName, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelectDeadline, @NonNull ImageView ivSelectExecutor,
      @NonNull ImageView ivSelectStarttime, @NonNull LinearLayout llDeadline,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llExecutor,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDeadlineTime, @NonNull TextView tvDelete,
      @NonNull TextView tvExecutorName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etTaskContent = etTaskContent;
    this.etTaskName = etTaskName;
    this.ivDelete = ivDelete;
    this.ivSelectDeadline = ivSelectDeadline;
    this.ivSelectExecutor = ivSelectExecutor;
    this.ivSelectStarttime = ivSelectStarttime;
    this.llDeadline = llDeadline;
    this.llDelete = llDelete;
    this.llExecutor = llExecutor;
    this.llStartTime = llStartTime;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvDelete = tvDelete;
    this.tvExecutorName = tvExecutorName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent, when given, only supplies layout params. The addView
    // step below runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChildListBinding bind(@NonNull View rootView) {
    // Assigned before each matching lookup, so after a break it names the view that stopped
    // binding.
    int id;
    missingId: {
      // The lookup order is fixed: with et_task_name and tv_start_time both missing, binding stops
      // at et_task_name and never reaches tv_start_time.
      id = R.id.et_task_content;
      EditText etTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (etTaskContent == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_deadline;
      ImageView ivSelectDeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDeadline == null) {
        break missingId;
      }

      id = R.id.iv_select_executor;
      ImageView ivSelectExecutor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectExecutor == null) {
        break missingId;
      }

      id = R.id.iv_select_starttime;
      ImageView ivSelectStarttime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStarttime == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_executor;
      LinearLayout llExecutor = ViewBindings.findChildViewById(rootView, id);
      if (llExecutor == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, and the cast throws ClassCastException only when every
      // earlier lookup succeeded and the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_executor_name;
      TextView tvExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutorName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is cast again for the
      // rootView argument.
      return new ItemTaskChildListBinding((RelativeLayout) rootView, etTaskContent, etTaskName,
          ivDelete, ivSelectDeadline, ivSelectExecutor, ivSelectStarttime, llDeadline, llDelete,
          llExecutor, llStartTime, llTop, rlRoot, tvDeadlineTime, tvDelete, tvExecutorName,
          tvStartTime);
    }
    // The resource name of the missing id, in the form package:id/name, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
