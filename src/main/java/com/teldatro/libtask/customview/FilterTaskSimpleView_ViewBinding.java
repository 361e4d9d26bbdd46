/*
 * Binds ten child views of the filter view to its fields: the radio controls, two time labels, two
 * action buttons and two containers. The view itself is the lookup root. Unbind sets all ten
 * fields to null and can run only once per binding, because it clears the stored target before
 * touching the fields.
 */
package com.teldatro.libtask.customview;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.RoundStokeTextView;

public final class FilterTaskSimpleView_ViewBinding implements Unbinder {
  private FilterTaskSimpleView target;

  public FilterTaskSimpleView_ViewBinding(FilterTaskSimpleView target) {
    this(target, target);
  }

  public FilterTaskSimpleView_ViewBinding(FilterTaskSimpleView target, View source) {
    this.target = target;

    // The group and its buttons are bound as separate fields, and this code links them only by
    // looking each one up by id.
    target.rgObj = Utils.findRequiredViewAsType(source, R.id.pop_filter_rg_obj, "field 'rgObj'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_rb_obj_all, "field 'rbAll'", RadioButton.class);
    target.rbMeCreate = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_rb_me_create, "field 'rbMeCreate'", RadioButton.class);
    target.rbMyJoin = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_my_join, "field 'rbMyJoin'", RadioButton.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Submit and reset are looked up as RoundStokeTextView, the project's widget class, so the
    // layout must use that class at these ids.
    target.rstvSubmit = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_btn_submit, "field 'rstvSubmit'", RoundStokeTextView.class);
    target.rstvReset = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_btn_reset, "field 'rstvReset'", RoundStokeTextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_content, "field 'rlContent'", RelativeLayout.class);
    // If any of the ten ids is missing, the lookup throws during construction, and the fields
    // assigned before it stay set.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.pop_filter_task_rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterTaskSimpleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgObj = null;
    target.rbAll = null;
    target.rbMeCreate = null;
    target.rbMyJoin = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rstvSubmit = null;
    target.rstvReset = null;
    target.rlContent = null;
    target.rlRoot = null;
  }
}
