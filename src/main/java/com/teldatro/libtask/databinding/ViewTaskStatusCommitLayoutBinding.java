/*
 * Holds typed references to the views of the task status commit layout: a NestedScrollView root
 * containing an EditText, a WorkCircleGridView, linear layouts and text views. An instance comes
 * from inflate, which builds the tree from R.layout.view_task_status_commit_layout and passes it
 * to bind, or from calling bind on an existing tree. bind looks up every required child by id and
 * throws before constructing anything if one is absent, so every public field of a returned
 * binding is non-null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * The constructor is private, so bind is the only way an instance is made, and every field has
 * passed bind's null checks.
 */
public final class ViewTaskStatusCommitLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llStartText;

  /**
   * This field is not looked up by id: bind fills it with the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsvCommitLayout;

  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final WorkCircleGridView taskProcessGrid;

  @NonNull
  public final LinearLayout taskProcessLayout;

  @NonNull
  public final LinearLayout taskStatusAttachmentDisplayLayout;

  @NonNull
  public final TextView tvAtLeastAttachment;

  @NonNull
  public final TextView tvAtLeastTips;

  @NonNull
  public final TextView tvVertical;

  /**
   * Arguments are matched by position, and several share a type, so a swapped pair of LinearLayout
   * or TextView arguments would still compile but point fields at the wrong views.
   */
  private ViewTaskStatusCommitLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llStartText, @NonNull NestedScrollView nsvCommitLayout,
      @NonNull EditText taskProcessEdit, @NonNull WorkCircleGridView taskProcessGrid,
      @NonNull LinearLayout taskProcessLayout,
      @NonNull LinearLayout taskStatusAttachmentDisplayLayout,
      @NonNull TextView tvAtLeastAttachment, @NonNull TextView tvAtLeastTips,
      @NonNull TextView tvVertical) {
    this.rootView = rootView;
    this.llStartText = llStartText;
    this.nsvCommitLayout = nsvCommitLayout;
    this.taskProcessEdit = taskProcessEdit;
    this.taskProcessGrid = taskProcessGrid;
    this.taskProcessLayout = taskProcessLayout;
    this.taskStatusAttachmentDisplayLayout = taskStatusAttachmentDisplayLayout;
    this.tvAtLeastAttachment = tvAtLeastAttachment;
    this.tvAtLeastTips = tvAtLeastTips;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusCommitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusCommitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflating with attach
    // set returns the parent rather than the inflated root. The parent is used only to size the
    // root's layout params, and the view is added below.
    View root = inflater.inflate(R.layout.view_task_status_commit_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusCommitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the first null result leaves the block with
    // id naming that view, and one throw site serves all eight lookups. For example, if
    // task_process_edit is absent, ll_start_text is found, id becomes R.id.task_process_edit, the
    // lookup returns null, and the message names that id.
    missingId: {
      id = R.id.ll_start_text;
      LinearLayout llStartText = ViewBindings.findChildViewById(rootView, id);
      if (llStartText == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given the root of a tree whose root is not a
      // NestedScrollView.
      NestedScrollView nsvCommitLayout = (NestedScrollView) rootView;

      id = R.id.task_process_edit;
      EditText taskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessEdit == null) {
        break missingId;
      }

      id = R.id.task_process_grid;
      WorkCircleGridView taskProcessGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessGrid == null) {
        break missingId;
      }

      id = R.id.task_process_layout;
      LinearLayout taskProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskProcessLayout == null) {
        break missingId;
      }

      id = R.id.task_status_attachment_display_layout;
      LinearLayout taskStatusAttachmentDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusAttachmentDisplayLayout == null) {
        break missingId;
      }

      id = R.id.tv_at_least_attachment;
      TextView tvAtLeastAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAtLeastAttachment == null) {
        break missingId;
      }

      id = R.id.tv_at_least_tips;
      TextView tvAtLeastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAtLeastTips == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      return new ViewTaskStatusCommitLayoutBinding((NestedScrollView) rootView, llStartText,
          nsvCommitLayout, taskProcessEdit, taskProcessGrid, taskProcessLayout,
          taskStatusAttachmentDisplayLayout, tvAtLeastAttachment, tvAtLeastTips, tvVertical);
    }
    // getResourceName turns the integer id into its readable "package:id/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
