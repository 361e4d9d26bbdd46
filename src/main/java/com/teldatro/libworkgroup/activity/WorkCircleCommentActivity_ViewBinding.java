/*
 * Connects WorkCircleCommentActivity's comment input, two ImageViews and two image-display rows to
 * their layout views, and clears them on unbind. The input must be a RichEditText, or a subclass
 * of it, under handover_comment_input, or the typed lookup throws.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.shuyu.textutillib.RichEditText;

public final class WorkCircleCommentActivity_ViewBinding implements Unbinder {
  private WorkCircleCommentActivity target;

  @UiThread
  public WorkCircleCommentActivity_ViewBinding(WorkCircleCommentActivity target) {
    // The decor view covers the whole window, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleCommentActivity_ViewBinding(WorkCircleCommentActivity target, View source) {
    this.target = target;

    target.mAt = Utils.findRequiredViewAsType(source, R.id.handover_comment_at, "field 'mAt'", ImageView.class);
    target.mUploadImage = Utils.findRequiredViewAsType(source, R.id.handover_comment_image, "field 'mUploadImage'", ImageView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.handover_comment_input, "field 'mCommentInput'", RichEditText.class);
    target.mUploadImageLayout = Utils.findRequiredViewAsType(source, R.id.handover_comment_image_display_layout, "field 'mUploadImageLayout'", LinearLayout.class);
    target.mUploadImageLayoutTwo = Utils.findRequiredViewAsType(source, R.id.handover_comment_image_display_layout_two, "field 'mUploadImageLayoutTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated unbind reaches the null check and throws.
    this.target = null;

    target.mAt = null;
    target.mUploadImage = null;
    target.mCommentInput = null;
    target.mUploadImageLayout = null;
    target.mUploadImageLayoutTwo = null;
  }
}
