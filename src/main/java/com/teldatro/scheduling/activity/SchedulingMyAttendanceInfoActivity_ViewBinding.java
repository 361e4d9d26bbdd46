/*
 * Looks up six views of an attendance-info screen by resource id, stores them in the activity's
 * fields and releases them again on unbind. Every lookup is required, so a layout that lacks any
 * of these ids fails while the binding is being constructed. After unbind, all six activity fields
 * are null, and a second unbind throws.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;

public final class SchedulingMyAttendanceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SchedulingMyAttendanceInfoActivity target;

  @UiThread
  public SchedulingMyAttendanceInfoActivity_ViewBinding(SchedulingMyAttendanceInfoActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingMyAttendanceInfoActivity_ViewBinding(SchedulingMyAttendanceInfoActivity target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_scheduling_head, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_name, "field 'nameTv'", TextView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_group_name, "field 'groupNameTv'", TextView.class);
    target.timeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_time_container, "field 'timeContainerLl'", LinearLayout.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_shop, "field 'shopTv'", TextView.class);
    target.seeMyShiftTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_see_my_shift, "field 'seeMyShiftTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingMyAttendanceInfoActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.groupNameTv = null;
    target.timeContainerLl = null;
    target.shopTv = null;
    target.seeMyShiftTv = null;
  }
}
