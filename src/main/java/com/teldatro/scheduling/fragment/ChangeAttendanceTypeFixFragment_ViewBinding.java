/*
 * Binds a ChangeAttendanceTypeFixFragment to the same five view ids the array variant uses,
 * through Butter Knife's Unbinder. Construction writes views from the source tree into the
 * fragment's fields. unbind reverses this once and throws if called again.
 */
package com.teldatro.scheduling.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;

public class ChangeAttendanceTypeFixFragment_ViewBinding implements Unbinder {
  private ChangeAttendanceTypeFixFragment target;

  /**
   * Source is the tree searched for each id, and the caller passes it in. A missing or mistyped
   * view stops construction with an exception.
   */
  @UiThread
  public ChangeAttendanceTypeFixFragment_ViewBinding(ChangeAttendanceTypeFixFragment target,
      View source) {
    this.target = target;

    target.rule1Tv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_rule1, "field 'rule1Tv'", TextView.class);
    target.rule2Tv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_rule2, "field 'rule2Tv'", TextView.class);
    target.timeFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_time, "field 'timeFl'", FrameLayout.class);
    target.timeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_time_title, "field 'timeTitleTv'", TextView.class);
    target.timeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_time_container, "field 'timeContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAttendanceTypeFixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind throws at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.rule1Tv = null;
    target.rule2Tv = null;
    target.timeFl = null;
    target.timeTitleTv = null;
    target.timeContainerLl = null;
  }
}
