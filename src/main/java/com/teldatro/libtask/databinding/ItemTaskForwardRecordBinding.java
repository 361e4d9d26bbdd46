/*
 * Holds the views of a record row: user name, executor, task name and time TextViews plus a
 * viewLine view, under a LinearLayout root that bind also exposes as taskDetailExecutorContainer.
 * inflate builds the tree from the record layout and passes it to bind, which resolves five
 * children by id in sequence before constructing the holder. Any missing child stops binding with
 * a NullPointerException naming that view's resource.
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

public final class ItemTaskForwardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout taskDetailExecutorContainer;

  @NonNull
  public final TextView tvExecutor;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  private ItemTaskForwardRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskDetailExecutorContainer, @NonNull TextView tvExecutor,
      @NonNull TextView tvTaskName, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.tvExecutor = tvExecutor;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskForwardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskForwardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_forward_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. Inflation itself never attaches, so
      // addView is what attaches the row.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskForwardRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root itself, so it needs no lookup. It sits inside the labeled
      // block only as a local, and a wrong root type throws ClassCastException before any id
      // check.
      LinearLayout taskDetailExecutorContainer = (LinearLayout) rootView;

      // From here, each lookup failure breaks to the throw with id holding the failed id, so the
      // message reports the first missing view in this order.
      id = R.id.tv_executor;
      TextView tvExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutor == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as a plain View, so any view with this id passes the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTaskForwardRecordBinding((LinearLayout) rootView,
          taskDetailExecutorContainer, tvExecutor, tvTaskName, tvTime, tvUserName, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
