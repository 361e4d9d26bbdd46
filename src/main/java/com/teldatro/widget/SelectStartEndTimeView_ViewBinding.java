/*
 * Looks up the start and end TimePicker of a SelectStartEndTimeView by resource id, stores them in
 * its fields, and clears both in unbind, which may run only once.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class SelectStartEndTimeView_ViewBinding implements Unbinder {
  private SelectStartEndTimeView target;

  /**
   * The view is passed as its own search root, so both ids must be inside its own child hierarchy.
   */
  public SelectStartEndTimeView_ViewBinding(SelectStartEndTimeView target) {
    this(target, target);
  }

  public SelectStartEndTimeView_ViewBinding(SelectStartEndTimeView target, View source) {
    this.target = target;

    target.mStartTimePicker = Utils.findRequiredViewAsType(source, R.id.layout_time_left, "field 'mStartTimePicker'", TimePicker.class);
    target.mEndTimePicker = Utils.findRequiredViewAsType(source, R.id.layout_time_right, "field 'mEndTimePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    SelectStartEndTimeView target = this.target;
    // The first unbind sets target to null, so any second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimePicker = null;
    target.mEndTimePicker = null;
  }
}
