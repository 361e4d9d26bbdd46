/*
 * Looks up the comment text view and image grid inside a CommentView and stores them in its
 * fields, then clears them on unbind. Both lookups are required, so construction throws when
 * either id is missing or its view has another class.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.handover_comment_text, "field 'mCommentText'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.handover_comment_grid_image_layout, "field 'mGrid'", WorkCircleGridView.class);
  }

  @Override
  public void unbind() {
    CommentView target = this.target;
    // A second unbind finds null here and throws, because the reference is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentText = null;
    target.mGrid = null;
  }
}
