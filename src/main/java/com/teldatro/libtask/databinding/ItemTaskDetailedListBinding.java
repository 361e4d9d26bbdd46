/*
 * Holds the views of a row with name, status, score, deadline, submit and pass time texts, a
 * completion image and a top LinearLayout. inflate builds the tree from the row layout and hands
 * it to bind, which looks up each required child in turn and throws on the first one missing.
 * rlRoot and getRoot() return the same RelativeLayout, because bind takes rlRoot from the root
 * itself rather than from a lookup.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskDetailedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvPassTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskDetailedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComplete, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvPassTime, @NonNull TextView tvScore,
      @NonNull TextView tvStatus, @NonNull TextView tvSubmitTime, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvPassTime = tvPassTime;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_detailed_list, parent, false);
    // Passing parent to inflate while forcing attach to false keeps the parent's layout params.
    // The explicit addView then attaches only on request, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailedListBinding bind(@NonNull View rootView) {
    int id;
    // The block collects every child or exits early. Whichever lookup fails leaves its id in id,
    // so the exception text names that view's resource.
    missingId: {
      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // There is no lookup here because the root is the rlRoot view, so no null check is needed,
      // but the cast throws ClassCastException if the layout root is not a RelativeLayout. It sits
      // between lookups, so a lookup failure after this point is still reported by id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_pass_time;
      TextView tvPassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order. Several are TextViews, so a swap
      // compiles but binds the wrong text field.
      return new ItemTaskDetailedListBinding((RelativeLayout) rootView, ivComplete, llTop, rlRoot,
          tvDeadlineTime, tvPassTime, tvScore, tvStatus, tvSubmitTime, tvTaskName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
