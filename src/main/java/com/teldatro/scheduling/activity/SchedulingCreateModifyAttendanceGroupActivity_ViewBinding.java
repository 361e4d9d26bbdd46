/*
 * Binds ten view fields of SchedulingCreateModifyAttendanceGroupActivity, all found by id under
 * one root view. They are a segment tab layout, the name input, text views for joiner, charger,
 * shops and commit, and the layouts that hold them. unbind detaches each field from the activity
 * and drops the binding's own reference, so it must be the last call on this binding.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.scheduling.R;

public class SchedulingCreateModifyAttendanceGroupActivity_ViewBinding implements Unbinder {
  private SchedulingCreateModifyAttendanceGroupActivity target;

  @UiThread
  public SchedulingCreateModifyAttendanceGroupActivity_ViewBinding(
      SchedulingCreateModifyAttendanceGroupActivity target) {
    // The decor view holds the whole window content, so ids set in the activity's layout are
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingCreateModifyAttendanceGroupActivity_ViewBinding(
      SchedulingCreateModifyAttendanceGroupActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_scheduling_group, "field 'tabLayout'", SegmentTabLayout.class);
    target.nameInputEt = Utils.findRequiredViewAsType(source, R.id.et_scheduling_name_input, "field 'nameInputEt'", EditText.class);
    target.joinerTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_joiner, "field 'joinerTv'", TextView.class);
    target.chargerTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_charger, "field 'chargerTv'", TextView.class);
    target.shopsTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_shop, "field 'shopsTv'", TextView.class);
    target.commitGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit_group, "field 'commitGroupTv'", TextView.class);
    // joinerFl and chargerFl are bound as RelativeLayout, while shopFl and typeContainerFl are
    // bound as FrameLayout. Each class argument must match the layout element's type, otherwise
    // the lookup throws.
    target.joinerFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_joiner, "field 'joinerFl'", RelativeLayout.class);
    target.chargerFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_charger, "field 'chargerFl'", RelativeLayout.class);
    target.shopFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_shop, "field 'shopFl'", FrameLayout.class);
    target.typeContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_type_container, "field 'typeContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingCreateModifyAttendanceGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.tabLayout = null;
    target.nameInputEt = null;
    target.joinerTv = null;
    target.chargerTv = null;
    target.shopsTv = null;
    target.commitGroupTv = null;
    target.joinerFl = null;
    target.chargerFl = null;
    target.shopFl = null;
    target.typeContainerFl = null;
  }
}
