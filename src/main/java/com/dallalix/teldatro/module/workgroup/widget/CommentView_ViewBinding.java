/*
 * Binds CommentView's two annotated fields to views found in a source view, and clears them again
 * on unbind.
 */
package com.dallalix.teldatro.module.workgroup.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WorkCircleGridView;

public class CommentView_ViewBinding implements Unbinder {
  private CommentView target;

  @UiThread
  public CommentView_ViewBinding(CommentView target) {
    // The target itself serves as the source, so lookups search within the CommentView.
    this(target, target);
  }

  @UiThread
  public CommentView_ViewBinding(CommentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.handover_comment_text, "field 'mCommentText'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.handover_comment_grid_image_layout, "field 'mGrid'", WorkCircleGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentText = null;
    target.mGrid = null;
  }
}
