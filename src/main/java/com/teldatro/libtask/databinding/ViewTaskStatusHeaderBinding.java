/*
 * Binds the view_task_status_header layout, whose root is a FrameLayout, and exposes eight child
 * views as final public fields, including an ExpandableTextView and a WorkCircleGridView from the
 * widget package. inflate builds the tree from the layout and hands its root to bind. bind finds
 * each child by id in the listed order and constructs the binding only once all eight are found.
 * Any absent id ends bind with a NullPointerException instead of a partly filled binding.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.ExpandableTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewTaskStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTvDetail;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final LinearLayout llTaskIsClosed;

  @NonNull
  public final WorkCircleGridView taskGrid;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvTaskEndTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStartTime;

  private ViewTaskStatusHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableTextView expandableTvDetail, @NonNull ImageView ivTimeArrow,
      @NonNull LinearLayout llTaskIsClosed, @NonNull WorkCircleGridView taskGrid,
      @NonNull TextView tvExpand, @NonNull TextView tvTaskEndTime, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskStartTime) {
    this.rootView = rootView;
    this.expandableTvDetail = expandableTvDetail;
    this.ivTimeArrow = ivTimeArrow;
    this.llTaskIsClosed = llTaskIsClosed;
    this.taskGrid = taskGrid;
    this.tvExpand = tvExpand;
    this.tvTaskEndTime = tvTaskEndTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskStartTime = tvTaskStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params; the caller adds getRoot() to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the layout is added to it by the step
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_task_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.expandable_tv_detail;
      // The generic lookup result is cast to ExpandableTextView, so a view of a different class
      // under this id fails with ClassCastException rather than being reported as missing.
      ExpandableTextView expandableTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableTvDetail == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.ll_task_is_closed;
      LinearLayout llTaskIsClosed = ViewBindings.findChildViewById(rootView, id);
      if (llTaskIsClosed == null) {
        break missingId;
      }

      id = R.id.task_grid;
      // Likewise, the view under task_grid must be a WorkCircleGridView for this assignment to
      // succeed.
      WorkCircleGridView taskGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskGrid == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_task_end_time;
      TextView tvTaskEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_start_time;
      TextView tvTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStartTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a FrameLayout root even though its
      // parameter is typed View.
      return new ViewTaskStatusHeaderBinding((FrameLayout) rootView, expandableTvDetail, ivTimeArrow,
          llTaskIsClosed, taskGrid, tvExpand, tvTaskEndTime, tvTaskName, tvTaskStartTime);
    }
    // For example, with every child present except tv_expand, the first four lookups succeed, the
    // fifth breaks with id equal to R.id.tv_expand, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
