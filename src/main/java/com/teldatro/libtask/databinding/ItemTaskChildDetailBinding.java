/*
 * Binds the item_task_child_detail layout, whose ConstraintLayout root is exposed twice, through
 * getRoot and as clRoot. bind takes the root from inflate or from the caller, finds four child
 * views by id and throws if one is missing. The constructor is private, so bind is the only way to
 * obtain an instance.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskChildDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: it is the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  private ItemTaskChildDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llTask,
      @NonNull TextView tvTaskDetail, @NonNull TextView tvTaskName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTask = llTask;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent is used only for layout params; attaching is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_child_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChildDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all the children are present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each id is assigned before its lookup so that a break leaves the id of the first missing
      // view; with tv_task_name absent, the message names tv_task_name.
      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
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

      return new ItemTaskChildDetailBinding((ConstraintLayout) rootView, clRoot, llTask,
          tvTaskDetail, tvTaskName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
