/*
 * Binds five views of SchedulingSelectShiftSetPeriodActivity from one root and releases them in
 * unbind. They are the shift and period frames, the period text, the shifts container and the
 * commit view. The constructor requires the UI thread and an inflated layout, and unbind may be
 * called only once.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;

public class SchedulingSelectShiftSetPeriodActivity_ViewBinding implements Unbinder {
  private SchedulingSelectShiftSetPeriodActivity target;

  @UiThread
  public SchedulingSelectShiftSetPeriodActivity_ViewBinding(
      SchedulingSelectShiftSetPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingSelectShiftSetPeriodActivity_ViewBinding(
      SchedulingSelectShiftSetPeriodActivity target, View source) {
    this.target = target;

    target.selectShiftFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_select_shift, "field 'selectShiftFl'", FrameLayout.class);
    // selectPeriodFl is bound as a LinearLayout while selectShiftFl is a FrameLayout, so the two
    // ids need those element types in the layout.
    target.selectPeriodFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_select_period, "field 'selectPeriodFl'", LinearLayout.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_period, "field 'periodTv'", TextView.class);
    target.shiftsContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_shifts_container, "field 'shiftsContainerLl'", LinearLayout.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingSelectShiftSetPeriodActivity target = this.target;
    // A repeat unbind throws here, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectShiftFl = null;
    target.selectPeriodFl = null;
    target.periodTv = null;
    target.shiftsContainerLl = null;
    target.commitTv = null;
  }
}
