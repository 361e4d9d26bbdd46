/*
 * Binds the views of the task creation screen into fields of TaskCreateActivity and releases them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each required view by
 * its resource id inside a root view and writes it into the matching field of the activity. unbind
 * writes null into the same fields. The binding holds the activity in its target field from
 * construction until unbind, and unbind may run only once per instance.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskItemView;
import com.teldatro.widget.WorkCircleGridView;

public final class TaskCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. A null value here is how unbind
   * detects a second call.
   */
  private TaskCreateActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set when this runs, or the first lookup throws.
   */
  @UiThread
  public TaskCreateActivity_ViewBinding(TaskCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target before any lookup. Fields are filled in the order below, so if one lookup
   * throws, the fields above it are already set and those below stay untouched.
   */
  @UiThread
  public TaskCreateActivity_ViewBinding(TaskCreateActivity target, View source) {
    this.target = target;

    // Each call finds the view with the given id inside source and casts it to the given class.
    // ButterKnife throws IllegalStateException, quoting the field string, when the id is absent or
    // the view has another type.
    target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.task_create_start_time_layout, "field 'mStartTimeLayout'", LinearLayout.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.task_create_start_time, "field 'mStartTime'", TextView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.task_create_time_length, "field 'mLength'", TextView.class);
    target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.task_create_end_time_layout, "field 'mEndTimeLayout'", LinearLayout.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.task_create_end_time, "field 'mEndTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.taks_create_name_edit, "field 'mName'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.taks_create_content_edit, "field 'mContent'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.task_create_grid, "field 'mGridView'", WorkCircleGridView.class);
    target.mCheckerLayout = Utils.findRequiredViewAsType(source, R.id.task_create_checker_layout, "field 'mCheckerLayout'", CreateTaskItemView.class);
    target.mExecutorLayout = Utils.findRequiredViewAsType(source, R.id.task_create_executor_layout, "field 'mExecutorLayout'", CreateTaskItemView.class);
    target.mCcpersonLayout = Utils.findRequiredViewAsType(source, R.id.task_create_ccperson_layout, "field 'mCcpersonLayout'", CreateTaskItemView.class);
    target.mLooperLayout = Utils.findRequiredViewAsType(source, R.id.task_create_looper_layout, "field 'mLooperLayout'", CreateTaskItemView.class);
    target.mLooperMissionLayout = Utils.findRequiredViewAsType(source, R.id.task_create_looper_mission_layout, "field 'mLooperMissionLayout'", LinearLayout.class);
    target.mLooperPeriodLayout = Utils.findRequiredViewAsType(source, R.id.task_create_looper_period_layout, "field 'mLooperPeriodLayout'", CreateTaskItemView.class);
    target.mExecutorPeriodLayout = Utils.findRequiredViewAsType(source, R.id.task_create_executor_period_layout, "field 'mExecutorPeriodLayout'", CreateTaskItemView.class);
    target.mImportanceLayout = Utils.findRequiredViewAsType(source, R.id.task_create_importance, "field 'mImportanceLayout'", CreateTaskItemView.class);
    target.mRemindLayout = Utils.findRequiredViewAsType(source, R.id.task_create_remind_time, "field 'mRemindLayout'", CreateTaskItemView.class);
    target.mAttachmentLayout = Utils.findRequiredViewAsType(source, R.id.task_create_upload_attachment, "field 'mAttachmentLayout'", LinearLayout.class);
    target.mAttachmentDisplay = Utils.findRequiredViewAsType(source, R.id.handover_create_attachment_display_layout, "field 'mAttachmentDisplay'", LinearLayout.class);
    target.submitTaskTv = Utils.findRequiredViewAsType(source, R.id.task_create_submit, "field 'submitTaskTv'", TextView.class);
  }

  /**
   * Copies target to a local, clears the field, then nulls every bound view so the activity no
   * longer refers to the views through these fields. A second call throws instead of repeating the
   * work.
   */
  @Override
  public void unbind() {
    TaskCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeLayout = null;
    target.mStartTime = null;
    target.mLength = null;
    target.mEndTimeLayout = null;
    target.mEndTime = null;
    target.mName = null;
    target.mContent = null;
    target.mGridView = null;
    target.mCheckerLayout = null;
    target.mExecutorLayout = null;
    target.mCcpersonLayout = null;
    target.mLooperLayout = null;
    target.mLooperMissionLayout = null;
    target.mLooperPeriodLayout = null;
    target.mExecutorPeriodLayout = null;
    target.mImportanceLayout = null;
    target.mRemindLayout = null;
    target.mAttachmentLayout = null;
    target.mAttachmentDisplay = null;
    target.submitTaskTv = null;
  }
}
