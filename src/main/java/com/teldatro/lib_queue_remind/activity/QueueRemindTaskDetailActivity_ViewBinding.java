/*
 * Binds the task-detail activity's labels, period container, action icons and start/stop button to
 * its fields by resource id. The constructors assign each field from a lookup under the root,
 * which is the window's decor view unless a root is passed in. unbind nulls every one of those
 * fields and clears the stored activity, so a second unbind throws IllegalStateException.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;

public class QueueRemindTaskDetailActivity_ViewBinding implements Unbinder {
  private QueueRemindTaskDetailActivity target;

  @UiThread
  public QueueRemindTaskDetailActivity_ViewBinding(QueueRemindTaskDetailActivity target) {
    // The decor view holds the content view only after setContentView, so this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindTaskDetailActivity_ViewBinding(QueueRemindTaskDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different class. The
    // quoted description identifies the field in that error.
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.sceneNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_scene_name, "field 'sceneNameTv'", TextView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_del_task_name, "field 'taskNameTv'", TextView.class);
    target.statisticalCycleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_statistical_cycle, "field 'statisticalCycleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_days, "field 'daysTv'", TextView.class);
    target.periodTimeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_period_time_container, "field 'periodTimeContainerLl'", LinearLayout.class);
    target.frequencyTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_trace_frequency, "field 'frequencyTv'", TextView.class);
    target.personLimitTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_person_limit, "field 'personLimitTv'", TextView.class);
    target.efficiencyRule1Tv = Utils.findRequiredViewAsType(source, R.id.tv_ai_efficiency_rule1, "field 'efficiencyRule1Tv'", TextView.class);
    target.efficiencyRule2Tv = Utils.findRequiredViewAsType(source, R.id.tv_ai_efficiency_rule2, "field 'efficiencyRule2Tv'", TextView.class);
    // A failure partway through this sequence leaves the fields above it already assigned.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_delete, "field 'deleteIv'", ImageView.class);
    target.modifyIv = Utils.findRequiredViewAsType(source, R.id.iv_ai_modify, "field 'modifyIv'", ImageView.class);
    target.startStopBtn = Utils.findRequiredViewAsType(source, R.id.btn_start_stop_check, "field 'startStopBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target before the fields makes the null check above catch any repeated
    // call.
    QueueRemindTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deptNameTv = null;
    target.sceneNameTv = null;
    target.taskNameTv = null;
    target.statisticalCycleTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.daysTv = null;
    target.periodTimeContainerLl = null;
    target.frequencyTv = null;
    target.personLimitTv = null;
    target.efficiencyRule1Tv = null;
    target.efficiencyRule2Tv = null;
    target.deleteIv = null;
    target.modifyIv = null;
    target.startStopBtn = null;
  }
}
