/*
 * Binds the view_task_status_comment_input layout, whose RelativeLayout root holds an EditText and
 * a TextView. inflate builds the layout with the LayoutInflater and passes its root to bind. bind
 * looks up both ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ViewTaskStatusCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText taskCommentEdit;

  @NonNull
  public final TextView tvCommentSubmit;

  private ViewTaskStatusCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText taskCommentEdit, @NonNull TextView tvCommentSubmit) {
    this.rootView = rootView;
    this.taskCommentEdit = taskCommentEdit;
    this.tvCommentSubmit = tvCommentSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ViewTaskStatusCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_status_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break leaves it naming the missing view. If
    // task_comment_edit is absent, tv_comment_submit is never looked up.
    missingId: {
      id = R.id.task_comment_edit;
      EditText taskCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment_submit;
      TextView tvCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewTaskStatusCommentInputBinding((RelativeLayout) rootView, taskCommentEdit,
          tvCommentSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
