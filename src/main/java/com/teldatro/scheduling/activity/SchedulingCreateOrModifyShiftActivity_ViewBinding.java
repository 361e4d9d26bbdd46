/*
 * Binds nine views of SchedulingCreateOrModifyShiftActivity and releases them in unbind. They are
 * three LinearLayout containers, the rest switch, the add-time and commit text views, the name
 * input, the all-time text and the kind layout. Lookup happens once, in the two-argument
 * constructor; the one-argument form roots it at the window decor view.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;

public final class SchedulingCreateOrModifyShiftActivity_ViewBinding implements Unbinder {
  private SchedulingCreateOrModifyShiftActivity target;

  @UiThread
  public SchedulingCreateOrModifyShiftActivity_ViewBinding(
      SchedulingCreateOrModifyShiftActivity target) {
    // Must run after setContentView. Before that the decor view holds none of these ids, and the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingCreateOrModifyShiftActivity_ViewBinding(
      SchedulingCreateOrModifyShiftActivity target, View source) {
    this.target = target;

    target.shiftTimesContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_shift_times_container, "field 'shiftTimesContainerLl'", LinearLayout.class);
    target.restContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_rest_container, "field 'restContainerLl'", LinearLayout.class);
    target.restTimeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_rest_time_container, "field 'restTimeContainerLl'", LinearLayout.class);
    // restSelectSwitch is bound as android.widget.Switch, so the layout element with this id must
    // be a Switch or a subclass of it.
    target.restSelectSwitch = Utils.findRequiredViewAsType(source, R.id.switch_scheduling_rest_select, "field 'restSelectSwitch'", Switch.class);
    target.addShiftTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_add_shift_time, "field 'addShiftTimeTv'", TextView.class);
    target.commitShiftTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit_shift, "field 'commitShiftTv'", TextView.class);
    target.nameInputEt = Utils.findRequiredViewAsType(source, R.id.et_scheduling_name_input, "field 'nameInputEt'", EditText.class);
    target.allTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_all_time, "field 'allTimeTv'", TextView.class);
    target.llChooseKindLayout = Utils.findRequiredViewAsType(source, R.id.ll_choose_kind_layout, "field 'llChooseKindLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchedulingCreateOrModifyShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftTimesContainerLl = null;
    target.restContainerLl = null;
    target.restTimeContainerLl = null;
    target.restSelectSwitch = null;
    target.addShiftTimeTv = null;
    target.commitShiftTv = null;
    target.nameInputEt = null;
    target.allTimeTv = null;
    target.llChooseKindLayout = null;
  }
}
