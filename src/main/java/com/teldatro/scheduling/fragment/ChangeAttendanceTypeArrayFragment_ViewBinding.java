/*
 * Binds a ChangeAttendanceTypeArrayFragment to five views found in a given layout tree, following
 * Butter Knife's Unbinder contract. The constructor fills the fragment's fields from the source
 * view. unbind nulls the same fields and drops the fragment reference, so it works once per
 * binding.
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

public class ChangeAttendanceTypeArrayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChangeAttendanceTypeArrayFragment target;

  @UiThread
  public ChangeAttendanceTypeArrayFragment_ViewBinding(ChangeAttendanceTypeArrayFragment target,
      View source) {
    this.target = target;

    // These lookups fail with an exception naming the quoted field if the id is absent from source
    // or the view is another type, so the layout must contain all five.
    target.rule1Tv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_rule1, "field 'rule1Tv'", TextView.class);
    target.rule2Tv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_rule2, "field 'rule2Tv'", TextView.class);
    target.timeFl = Utils.findRequiredViewAsType(source, R.id.fl_scheduling_time, "field 'timeFl'", FrameLayout.class);
    target.timeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_time_title, "field 'timeTitleTv'", TextView.class);
    target.timeContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_scheduling_time_container, "field 'timeContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAttendanceTypeArrayFragment target = this.target;
    // A null target here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule1Tv = null;
    target.rule2Tv = null;
    target.timeFl = null;
    target.timeTitleTv = null;
    target.timeContainerLl = null;
  }
}
