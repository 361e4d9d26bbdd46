/*
 * Fills eleven view fields of a WorkCircleDetailApproveModuleView from its inflated layout, and
 * nulls them all on unbind. The fields are the person image, text and layout, the name, status,
 * comment and time texts, two circles and two divider lines. Every lookup is required, so the
 * constructor throws an IllegalStateException if any id is missing or its view has an unexpected
 * class.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

public final class WorkCircleDetailApproveModuleView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the fields are still bound.
   */
  private WorkCircleDetailApproveModuleView target;

  @UiThread
  public WorkCircleDetailApproveModuleView_ViewBinding(WorkCircleDetailApproveModuleView target) {
    // Uses the view itself as the root, so the layout must be inflated into it before this runs.
    this(target, target);
  }

  @UiThread
  public WorkCircleDetailApproveModuleView_ViewBinding(WorkCircleDetailApproveModuleView target, View source) {
    this.target = target;

    target.mPersonImage = Utils.findRequiredViewAsType(source, R.id.handover_detail_person_image, "field 'mPersonImage'", AppCompatImageView.class);
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.handover_detail_person_text, "field 'mPersonText'", CircleTextView.class);
    target.mUserImageLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_person_layout, "field 'mUserImageLayout'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_handover_approve_name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_handover_approve_status, "field 'status'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_handover_approve_comment, "field 'comment'", TextView.class);
    // The two divider lines use the untyped lookup, so they are stored as plain View with no cast
    // check; only presence is verified.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_handover_approve_createtime, "field 'timeTv'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.handover_detail_circle, "field 'circle'", FrameLayout.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.handover_detail_circle1, "field 'circle1'", CircleTextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    WorkCircleDetailApproveModuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the bound views.
    target.mPersonImage = null;
    target.mPersonText = null;
    target.mUserImageLayout = null;
    target.name = null;
    target.status = null;
    target.comment = null;
    target.line = null;
    target.timeTv = null;
    target.circle = null;
    target.circle1 = null;
    target.bottomLine = null;
  }
}
