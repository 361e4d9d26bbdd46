/*
 * Binds a row whose root is a SwipeItemLayout holding two LinearLayouts (content and delete), a
 * delete icon, title and time texts, and a viewLine view. The inflate overloads produce the tree
 * and defer to bind. bind reads itemSwipeLayout straight from the root and resolves the other six
 * children by id, throwing on the first one missing. The resulting holder gives callers every row
 * view without further lookups.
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
import com.teldatro.widget.SwipeItemLayout;

public final class ItemTaskDraftListBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final SwipeItemLayout itemSwipeLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemTaskDraftListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemSwipeLayout, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDelete, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemSwipeLayout = itemSwipeLayout;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.llDelete = llDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_draft_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDraftListBinding bind(@NonNull View rootView) {
    // This cast runs before the missingId block, so a wrong root type fails with
    // ClassCastException before any child lookup. itemSwipeLayout and rootView end up the same
    // object.
    SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

    int id;
    // On a failed lookup, control leaves the block with id set to that view's id, and the throw
    // below turns it into a resource name for the message.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is looked up as a plain View, so any view type with this id satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded, so every field is non-null, matching
      // the NonNull annotations.
      return new ItemTaskDraftListBinding((SwipeItemLayout) rootView, itemSwipeLayout, ivDelete,
          llContent, llDelete, tvTime, tvTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
