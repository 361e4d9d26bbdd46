/*
 * Connects the four views of a WorkCircleReportHolder row to its fields and clears them again on
 * unbind. Each lookup by id in the source view fails if the view is missing or has the wrong type.
 */
package com.dallalix.teldatro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class WorkCircleReportAdapter$WorkCircleReportHolder_ViewBinding implements Unbinder {
  private WorkCircleReportAdapter.WorkCircleReportHolder target;

  @UiThread
  public WorkCircleReportAdapter$WorkCircleReportHolder_ViewBinding(WorkCircleReportAdapter.WorkCircleReportHolder target,
      View source) {
    this.target = target;

    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.item_workcircle_report_calender, "field 'mCalendar'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.item_workcircle_report_count, "field 'mCount'", TextView.class);
    // mProgress is a plain View field, so no type cast is requested.
    target.mProgress = Utils.findRequiredView(source, R.id.item_workcircle_report_progress, "field 'mProgress'");
    target.mCalendarS = Utils.findRequiredViewAsType(source, R.id.item_workcircle_report_calender_s, "field 'mCalendarS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleReportAdapter.WorkCircleReportHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendar = null;
    target.mCount = null;
    target.mProgress = null;
    target.mCalendarS = null;
  }
}
