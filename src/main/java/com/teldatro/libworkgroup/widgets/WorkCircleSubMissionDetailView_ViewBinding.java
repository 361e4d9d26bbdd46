/*
 * Binds nine views of a WorkCircleSubMissionDetailView: the mChecker and mDueDate text views,
 * three DonutProgress views each paired with a status text, and an info list layout. All are
 * required lookups rooted at the view itself, so construction throws IllegalStateException on any
 * missing id or mismatched class. Unbind nulls every field once.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.progressbar.DonutProgress;
import com.teldatro.libworkgroup.R;

public final class WorkCircleSubMissionDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind sets it to null; that null state is what makes a repeat
   * unbind fail.
   */
  private WorkCircleSubMissionDetailView target;

  @UiThread
  public WorkCircleSubMissionDetailView_ViewBinding(WorkCircleSubMissionDetailView target) {
    this(target, target);
  }

  @UiThread
  public WorkCircleSubMissionDetailView_ViewBinding(WorkCircleSubMissionDetailView target,
      View source) {
    this.target = target;

    target.mChecker = Utils.findRequiredViewAsType(source, R.id.handover_detail_mission_checker, "field 'mChecker'", TextView.class);
    target.mDueDate = Utils.findRequiredViewAsType(source, R.id.handover_detail_mission_due_date, "field 'mDueDate'", TextView.class);
    // Read, execute and complete each bind a progress view and its status text as a pair; removing
    // one id from the layout breaks construction even if its partner exists.
    target.mProgressRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_read_progress, "field 'mProgressRead'", DonutProgress.class);
    target.mTextRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_read_status, "field 'mTextRead'", TextView.class);
    target.mProgressExecute = Utils.findRequiredViewAsType(source, R.id.handover_detail_execute_progress, "field 'mProgressExecute'", DonutProgress.class);
    target.mTextExecute = Utils.findRequiredViewAsType(source, R.id.handover_detail_execute_status, "field 'mTextExecute'", TextView.class);
    target.mProgressComplete = Utils.findRequiredViewAsType(source, R.id.handover_detail_complete_progress, "field 'mProgressComplete'", DonutProgress.class);
    target.mTextComplete = Utils.findRequiredViewAsType(source, R.id.handover_detail_complete_status, "field 'mTextComplete'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_info_list_layout, "field 'mInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleSubMissionDetailView target = this.target;
    // Throws rather than returning quietly, so a double unbind surfaces as a crash.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChecker = null;
    target.mDueDate = null;
    target.mProgressRead = null;
    target.mTextRead = null;
    target.mProgressExecute = null;
    target.mTextExecute = null;
    target.mProgressComplete = null;
    target.mTextComplete = null;
    target.mInfoLayout = null;
  }
}
