/*
 * Binds the cancel label and MaterialCalendarView of a DialogDateSelectDownView to its fields,
 * searching under the dialog window's decor view by default, and nulls both in unbind.
 */
package com.teldatro.widget.member.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;
import com.teldatro.widget.calendar.MaterialCalendarView;

public class DialogDateSelectDownView_ViewBinding implements Unbinder {
  private DialogDateSelectDownView target;

  public DialogDateSelectDownView_ViewBinding(DialogDateSelectDownView target) {
    // The decor view is the root because the dialog itself is not a View, and its layout must
    // already be set or both required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DialogDateSelectDownView_ViewBinding(DialogDateSelectDownView target, View source) {
    this.target = target;

    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.view_vip_custom_date_cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mDateCalendarMcv = Utils.findRequiredViewAsType(source, R.id.view_vip_custom_date_calendar_mcv, "field 'mDateCalendarMcv'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    DialogDateSelectDownView target = this.target;
    // unbind throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mDateCalendarMcv = null;
  }
}
