/*
 * Fills six view fields of the comment activity from its inflated layout in the two-argument
 * constructor, and unbind sets the same six fields to null so the activity stops holding them. The
 * binding keeps one target reference, and unbind clears it first, so unbind can run only once per
 * binding.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.shuyu.textutillib.RichEditText;

public final class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCommentActivity_ViewBinding(TaskCommentActivity target, View source) {
    this.target = target;

    target.mAt = Utils.findRequiredViewAsType(source, R.id.handover_comment_at, "field 'mAt'", ImageView.class);
    target.mUploadImage = Utils.findRequiredViewAsType(source, R.id.task_comment_image, "field 'mUploadImage'", ImageView.class);
    // The input is typed as RichEditText from an external text library, so the view at this id
    // must be castable to that class or the lookup fails.
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.task_comment_input, "field 'mCommentInput'", RichEditText.class);
    target.mUploadImageLayout = Utils.findRequiredViewAsType(source, R.id.task_comment_image_display_layout, "field 'mUploadImageLayout'", LinearLayout.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.task_comment_image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mUploadImageLayoutTwo = Utils.findRequiredViewAsType(source, R.id.task_comment_image_display_layout_two, "field 'mUploadImageLayoutTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskCommentActivity target = this.target;
    // A second unbind call reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAt = null;
    target.mUploadImage = null;
    target.mCommentInput = null;
    target.mUploadImageLayout = null;
    target.mImageLayout = null;
    target.mUploadImageLayoutTwo = null;
  }
}
