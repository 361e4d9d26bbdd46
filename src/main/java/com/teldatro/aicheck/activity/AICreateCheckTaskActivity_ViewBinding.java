/*
 * Connects the view fields of AICreateCheckTaskActivity, the edit screen that the detail screen
 * opens with request 201, to views in its layout, and clears them again. The one-argument
 * constructor searches the window's decor view, and each lookup goes through
 * findRequiredViewAsType, which throws if an id is missing or the view has another type. Many ids,
 * such as tv_ai_dept_name, et_ai_del_task_name, iv_ai_pic, view_ai_mask and
 * recycleview_ai_area_select, are the same ones the detail screen binds, so both layouts must
 * provide them. unbind nulls every field and can run only once.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.RectMaskView;

public class AICreateCheckTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which the guard in unbind relies on.
   */
  private AICreateCheckTaskActivity target;

  public AICreateCheckTaskActivity_ViewBinding(AICreateCheckTaskActivity target) {
    // The decor view root makes the search cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AICreateCheckTaskActivity_ViewBinding(AICreateCheckTaskActivity target, View source) {
    this.target = target;

    target.createCheckTaskTv = Utils.findRequiredViewAsType(source, R.id.tv_create_check_task, "field 'createCheckTaskTv'", TextView.class);
    // Three image and row pairs, for the task cycle, the execution time and the processor, bound
    // from separate ids.
    target.taskCycleImg = Utils.findRequiredViewAsType(source, R.id.img_ai_task_cycle_select, "field 'taskCycleImg'", ImageView.class);
    target.executionTimeImg = Utils.findRequiredViewAsType(source, R.id.img_ai_execution_time_select, "field 'executionTimeImg'", ImageView.class);
    target.processorImg = Utils.findRequiredViewAsType(source, R.id.img_ai_processor_select, "field 'processorImg'", ImageView.class);
    target.taskCycleRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_task_cycle_select, "field 'taskCycleRl'", RelativeLayout.class);
    target.executionTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_execution_time_select, "field 'executionTimeRl'", RelativeLayout.class);
    target.processorRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_processor_select, "field 'processorRl'", RelativeLayout.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_days, "field 'daysTv'", TextView.class);
    target.taskCycleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_task_cycle, "field 'taskCycleTv'", TextView.class);
    target.executionTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_execution_time, "field 'executionTimeTv'", TextView.class);
    target.processorTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_processor, "field 'processorTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    // Binds img_circle_del, an id that has no counterpart in the detail screen's binding.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.img_circle_del, "field 'deleteImg'", ImageView.class);
    target.taskNameEt = Utils.findRequiredViewAsType(source, R.id.et_ai_del_task_name, "field 'taskNameEt'", EditText.class);
    // Row containers for the start and end dates, apart from the date text views bound above.
    target.startTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_start_time, "field 'startTimeLl'", LinearLayout.class);
    target.endTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_end_time, "field 'endTimeLl'", LinearLayout.class);
    target.selectNameContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_select_name_container, "field 'selectNameContainerLl'", LinearLayout.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_distinguish_rule, "field 'ruleTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_pic, "field 'picIv'", ImageView.class);
    // The mask view is bound as RectMaskView, the same type the detail screen uses to draw an area
    // rectangle.
    target.maskView = Utils.findRequiredViewAsType(source, R.id.view_ai_mask, "field 'maskView'", RectMaskView.class);
    target.areaSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_ai_area_select, "field 'areaSelectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AICreateCheckTaskActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here, which releases the activity's references
    // to its views.
    target.createCheckTaskTv = null;
    target.taskCycleImg = null;
    target.executionTimeImg = null;
    target.processorImg = null;
    target.taskCycleRl = null;
    target.executionTimeRl = null;
    target.processorRl = null;
    target.daysTv = null;
    target.taskCycleTv = null;
    target.executionTimeTv = null;
    target.processorTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.deptNameTv = null;
    target.deleteImg = null;
    target.taskNameEt = null;
    target.startTimeLl = null;
    target.endTimeLl = null;
    target.selectNameContainerLl = null;
    target.ruleTv = null;
    target.picIv = null;
    target.maskView = null;
    target.areaSelectRecyclerView = null;
  }
}
