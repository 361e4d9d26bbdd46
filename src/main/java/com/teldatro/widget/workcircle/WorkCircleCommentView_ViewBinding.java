/*
 * Attaches WorkCircleCommentView's comment text and image grid fields to their child views, and
 * detaches them through ButterKnife's Unbinder. The constructor looks up both views under a source
 * root. unbind nulls them and may run only once.
 */
package com.teldatro.widget.workcircle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;
import com.teldatro.widget.ImageDisplayGridView;

public class WorkCircleCommentView_ViewBinding implements Unbinder {
  private WorkCircleCommentView target;

  /**
   * Uses the view itself as the root, so both ids must be found among its own descendants.
   */
  public WorkCircleCommentView_ViewBinding(WorkCircleCommentView target) {
    this(target, target);
  }

  public WorkCircleCommentView_ViewBinding(WorkCircleCommentView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the error names the
    // field.
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.handover_comment_text, "field 'mCommentText'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.handover_comment_grid_image_layout, "field 'mGrid'", ImageDisplayGridView.class);
  }

  @Override
  public void unbind() {
    WorkCircleCommentView target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentText = null;
    target.mGrid = null;
  }
}
