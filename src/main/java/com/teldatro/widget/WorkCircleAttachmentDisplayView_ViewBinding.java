/*
 * Binds the delete icon, file icon and file-name label of a WorkCircleAttachmentDisplayView to
 * their layout ids. unbind releases all three and the target, and it can be called only once.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class WorkCircleAttachmentDisplayView_ViewBinding implements Unbinder {
  private WorkCircleAttachmentDisplayView target;

  /**
   * The view serves as both target and search root.
   */
  public WorkCircleAttachmentDisplayView_ViewBinding(WorkCircleAttachmentDisplayView target) {
    this(target, target);
  }

  public WorkCircleAttachmentDisplayView_ViewBinding(WorkCircleAttachmentDisplayView target,
      View source) {
    this.target = target;

    // All three lookups throw if an id is missing or the view has a different type, so each id
    // must exist in the view's inflated layout.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.handover_attachment_delete, "field 'mDelete'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.handover_attachment_icon, "field 'mIcon'", ImageView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.handover_attachment_name, "field 'mFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleAttachmentDisplayView target = this.target;
    // The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mIcon = null;
    target.mFileName = null;
  }
}
