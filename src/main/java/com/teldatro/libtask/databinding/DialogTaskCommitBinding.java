/*
 * Binds the dialog_task_commit layout: four LinearLayout containers, an edit box and an image
 * grid, all under a LinearLayout root. The inflate methods create the layout and delegate to bind.
 * bind fills all six fields by ID lookup in a fixed order. It constructs the binding only when
 * every child is found, and otherwise throws an exception that names the first missing ID.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.WorkCircleGridView;

public final class DialogTaskCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommitLayout;

  @NonNull
  public final LinearLayout llUploadAttachment;

  @NonNull
  public final EditText taskProcessEdit;

  @NonNull
  public final WorkCircleGridView taskProcessGrid;

  @NonNull
  public final LinearLayout taskProcessLayout;

  /**
   * This container, like the other LinearLayout fields, is a child found by ID and is distinct
   * from rootView, even though the types match.
   */
  @NonNull
  public final LinearLayout taskStatusAttachmentDisplayLayout;

  private DialogTaskCommitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommitLayout, @NonNull LinearLayout llUploadAttachment,
      @NonNull EditText taskProcessEdit, @NonNull WorkCircleGridView taskProcessGrid,
      @NonNull LinearLayout taskProcessLayout,
      @NonNull LinearLayout taskStatusAttachmentDisplayLayout) {
    this.rootView = rootView;
    this.llCommitLayout = llCommitLayout;
    this.llUploadAttachment = llUploadAttachment;
    this.taskProcessEdit = taskProcessEdit;
    this.taskProcessGrid = taskProcessGrid;
    this.taskProcessLayout = taskProcessLayout;
    this.taskStatusAttachmentDisplayLayout = taskStatusAttachmentDisplayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below via addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCommitBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks here with id still naming the view just searched. For example, if
    // only task_process_grid is absent, id is R.id.task_process_grid and the three views already
    // found are dropped.
    missingId: {
      id = R.id.ll_commit_layout;
      LinearLayout llCommitLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommitLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload_attachment;
      LinearLayout llUploadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachment == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new DialogTaskCommitBinding((LinearLayout) rootView, llCommitLayout, llUploadAttachment,
          taskProcessEdit, taskProcessGrid, taskProcessLayout, taskStatusAttachmentDisplayLayout);
    }
    // getResourceName gives the full package:id/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
