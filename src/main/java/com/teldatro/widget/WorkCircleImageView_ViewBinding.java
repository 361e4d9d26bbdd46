/*
 * Resolves six child views of a WorkCircleImageView and writes them into its fields: a square
 * image, a plain image, delete and play icons, a video-time label and a more-count label. unbind
 * nulls the same six fields, drops the target and refuses a second call.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class WorkCircleImageView_ViewBinding implements Unbinder {
  private WorkCircleImageView target;

  /**
   * Searches the view's own hierarchy for the ids.
   */
  public WorkCircleImageView_ViewBinding(WorkCircleImageView target) {
    this(target, target);
  }

  public WorkCircleImageView_ViewBinding(WorkCircleImageView target, View source) {
    this.target = target;

    // mSquareImage is requested as SquareImageView, so the view with this id must be that class or
    // a subclass, or the lookup throws.
    target.mSquareImage = Utils.findRequiredViewAsType(source, R.id.handover_square_image, "field 'mSquareImage'", SquareImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.handover_normal_image, "field 'mImage'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.handover_comment_image_delete, "field 'mDelete'", ImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.handover_comment_image_play, "field 'mPlay'", ImageView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.handover_video_time, "field 'videoTime'", TextView.class);
    target.mMoreCount = Utils.findRequiredViewAsType(source, R.id.tv_more_count, "field 'mMoreCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleImageView target = this.target;
    // The first unbind sets target to null before clearing the fields, so a repeated call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareImage = null;
    target.mImage = null;
    target.mDelete = null;
    target.mPlay = null;
    target.videoTime = null;
    target.mMoreCount = null;
  }
}
