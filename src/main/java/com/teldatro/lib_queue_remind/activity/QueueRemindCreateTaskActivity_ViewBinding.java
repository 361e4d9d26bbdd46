/*
 * Binds eighteen views of the task-creation activity to its fields by resource id, and releases
 * them on unbind. The two-argument constructor assigns each field from a lookup under the given
 * root. The one-argument constructor uses the activity window's decor view as that root. unbind
 * nulls the same fields and forgets the activity, and the stored target doubles as a flag, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.lib_queue_remind.R;

public class QueueRemindCreateTaskActivity_ViewBinding implements Unbinder {
  private QueueRemindCreateTaskActivity target;

  @UiThread
  public QueueRemindCreateTaskActivity_ViewBinding(QueueRemindCreateTaskActivity target) {
    // The decor view is used as the root; if this ran before setContentView, the lookups below
    // would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindCreateTaskActivity_ViewBinding(QueueRemindCreateTaskActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the named class.
    // The quoted field description is what that error reports.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_ai_day_rules, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.taskNameEt = Utils.findRequiredViewAsType(source, R.id.et_ai_del_task_name, "field 'taskNameEt'", EditText.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.img_circle_del, "field 'deleteImg'", ImageView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTv'", TextView.class);
    target.startTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_start_time, "field 'startTimeLl'", LinearLayout.class);
    target.endTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_end_time, "field 'endTimeLl'", LinearLayout.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_days, "field 'daysTv'", TextView.class);
    target.addTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_add_time, "field 'addTimeRl'", RelativeLayout.class);
    // Lookups run in this order, so a failure part way through leaves the earlier fields already
    // assigned.
    target.periodTimeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_ai_period_time_container, "field 'periodTimeContainerLl'", LinearLayout.class);
    target.efficiencyRule1Tv = Utils.findRequiredViewAsType(source, R.id.tv_ai_efficiency_rule1, "field 'efficiencyRule1Tv'", TextView.class);
    target.efficiencyRule2Tv = Utils.findRequiredViewAsType(source, R.id.tv_ai_efficiency_rule2, "field 'efficiencyRule2Tv'", TextView.class);
    target.frequencyRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_trace_frequency, "field 'frequencyRl'", RelativeLayout.class);
    target.frequencyTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_trace_frequency, "field 'frequencyTv'", TextView.class);
    target.personLimitRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_person_limit, "field 'personLimitRl'", RelativeLayout.class);
    target.personLimitTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_person_limit, "field 'personLimitTv'", TextView.class);
    target.cashierNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_cashier_number, "field 'cashierNumberTv'", TextView.class);
    target.createTaskTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_create_task, "field 'createTaskTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second call throws instead of
    // nulling the fields twice.
    QueueRemindCreateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.segmentTabLayout = null;
    target.taskNameEt = null;
    target.deleteImg = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.startTimeLl = null;
    target.endTimeLl = null;
    target.daysTv = null;
    target.addTimeRl = null;
    target.periodTimeContainerLl = null;
    target.efficiencyRule1Tv = null;
    target.efficiencyRule2Tv = null;
    target.frequencyRl = null;
    target.frequencyTv = null;
    target.personLimitRl = null;
    target.personLimitTv = null;
    target.cashierNumberTv = null;
    target.createTaskTv = null;
  }
}
