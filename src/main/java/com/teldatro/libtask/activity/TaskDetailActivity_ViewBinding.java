/*
 * Binds twenty-nine views of the task detail screen into fields of TaskDetailActivity, among them
 * a Toolbar and two RecyclerViews, and releases them later through ButterKnife's Unbinder. The
 * two-argument constructor resolves each view by resource id inside a root view and stores it in
 * the activity. unbind sets the same fields back to null. Between the two calls this object holds
 * the activity, and a second unbind throws.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind sets it to null, which also marks that the bindings
   * were already cleared.
   */
  private TaskDetailActivity target;

  /**
   * Searches from the activity window's decor view, so call it only after the content view is set.
   * Otherwise the first required lookup throws.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view that contains all twenty-nine ids, not only the decor view. The lookups
   * run top to bottom and stop at the first failure, leaving the earlier fields assigned.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // not found under source or the view is not of the given class. A layout change that drops or
    // retypes any of these views therefore fails here rather than later, when the field is first
    // used.
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.task_detail_name, "field 'mTaskName'", TextView.class);
    target.mCreator = Utils.findRequiredViewAsType(source, R.id.task_detail_creator_name, "field 'mCreator'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.task_detail_start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.task_detail_end_date, "field 'mEndDate'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.task_detail_content, "field 'mContent'", TextView.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.task_grid, "field 'mGrid'", WorkCircleGridView.class);
    target.mSingleImage = Utils.findRequiredViewAsType(source, R.id.task_detail_one_image_only, "field 'mSingleImage'", ImageView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.task_detail_create_time, "field 'mCreateTime'", TextView.class);
    target.mInspectorImageLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_inspector_image_layout, "field 'mInspectorImageLayout'", FrameLayout.class);
    // The view with this id must be an AppCompatImageView or a subclass, or the type check fails
    // and throws.
    target.mInspectorImage = Utils.findRequiredViewAsType(source, R.id.task_detail_inspector_image, "field 'mInspectorImage'", AppCompatImageView.class);
    target.mInspectorImageText = Utils.findRequiredViewAsType(source, R.id.task_detail_inspector_image_text, "field 'mInspectorImageText'", CircleTextView.class);
    target.mInspectorName = Utils.findRequiredViewAsType(source, R.id.task_detail_inspector_name, "field 'mInspectorName'", TextView.class);
    target.mExecutorLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_layout, "field 'mExecutorLayout'", LinearLayout.class);
    target.mBaseInfo = Utils.findRequiredViewAsType(source, R.id.task_detail_info_layout, "field 'mBaseInfo'", LinearLayout.class);
    target.mShrinkExpand = Utils.findRequiredViewAsType(source, R.id.task_detail_expand_shrink, "field 'mShrinkExpand'", TextView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.taskDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_duration, "field 'taskDurationTv'", TextView.class);
    // Only the RecyclerView objects are bound here. Adapters and layout managers are not set, so
    // the activity must attach them itself.
    target.attachRecyclerview = Utils.findRequiredViewAsType(source, R.id.attach_recyclerview, "field 'attachRecyclerview'", RecyclerView.class);
    target.inspectorRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_inspector_list, "field 'inspectorRecyclerview'", RecyclerView.class);
    target.mCcpersionLayout = Utils.findRequiredViewAsType(source, R.id.ll_ccpersion, "field 'mCcpersionLayout'", LinearLayout.class);
    target.tvTaskCcperson = Utils.findRequiredViewAsType(source, R.id.tv_task_ccperson, "field 'tvTaskCcperson'", TextView.class);
    target.tvTaskPriority = Utils.findRequiredViewAsType(source, R.id.tv_task_priority, "field 'tvTaskPriority'", TextView.class);
    target.tvTaskCategory = Utils.findRequiredViewAsType(source, R.id.tv_task_category, "field 'tvTaskCategory'", TextView.class);
    target.llTaskCycle = Utils.findRequiredViewAsType(source, R.id.ll_task_cycle, "field 'llTaskCycle'", LinearLayout.class);
    target.tvTaskCycle = Utils.findRequiredViewAsType(source, R.id.tv_task_cycle, "field 'tvTaskCycle'", TextView.class);
    target.llBottomCommitExecute = Utils.findRequiredViewAsType(source, R.id.ll_bottom_commit_excute, "field 'llBottomCommitExecute'", LinearLayout.class);
    target.rlSendCommitBtn = Utils.findRequiredViewAsType(source, R.id.rl_send_commit_btn, "field 'rlSendCommitBtn'", RelativeLayout.class);
    target.rlExectueBtn = Utils.findRequiredViewAsType(source, R.id.rl_execute_btn, "field 'rlExectueBtn'", RelativeLayout.class);
  }

  /**
   * Reads target into a local and nulls the field before clearing, so a repeated call hits the
   * guard and throws. Each of the twenty-nine fields is then set to null, so the activity no
   * longer refers to the views through them.
   */
  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskName = null;
    target.mCreator = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mContent = null;
    target.mGrid = null;
    target.mSingleImage = null;
    target.mCreateTime = null;
    target.mInspectorImageLayout = null;
    target.mInspectorImage = null;
    target.mInspectorImageText = null;
    target.mInspectorName = null;
    target.mExecutorLayout = null;
    target.mBaseInfo = null;
    target.mShrinkExpand = null;
    target.mCommentLayout = null;
    target.toolbar = null;
    target.taskDurationTv = null;
    target.attachRecyclerview = null;
    target.inspectorRecyclerview = null;
    target.mCcpersionLayout = null;
    target.tvTaskCcperson = null;
    target.tvTaskPriority = null;
    target.tvTaskCategory = null;
    target.llTaskCycle = null;
    target.tvTaskCycle = null;
    target.llBottomCommitExecute = null;
    target.rlSendCommitBtn = null;
    target.rlExectueBtn = null;
  }
}
