/*
 * Fills SchedulingArrayShiftSettingActivity's view fields from a view tree: the period name input,
 * the days label and frame, the period container and the commit view. unbind nulls them again. The
 * one-argument constructor searches the activity's window decor view, so it works only after
 * setContentView has inflated the layout.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;

public class SchedulingArrayShiftSettingActivity_ViewBinding implements Unbinder {
  private SchedulingArrayShiftSettingActivity target;

  @UiThread
  public SchedulingArrayShiftSettingActivity_ViewBinding(
      SchedulingArrayShiftSettingActivity target) {
    // Delegates with the decor view as root. If the layout lacks one of the ids, the lookup below
    // throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingArrayShiftSettingActivity_ViewBinding(SchedulingArrayShiftSettingActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the view is missing or has
    // another type.
    target.periodInputEt = Utils.findRequiredViewAsType(source, R.id.et_scheduling_period_name_input, "field 'periodInputEt'", EditText.class);
    target.periodDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_period_days, "field 'periodDaysTv'", TextView.class);
    target.periodDaysFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_period_days, "field 'periodDaysFl'", FrameLayout.class);
    target.periodSetContainer = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_set_period_container, "field 'periodSetContainer'", LinearLayout.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingArrayShiftSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodInputEt = null;
    target.periodDaysTv = null;
    target.periodDaysFl = null;
    target.periodSetContainer = null;
    target.commitTv = null;
  }
}
