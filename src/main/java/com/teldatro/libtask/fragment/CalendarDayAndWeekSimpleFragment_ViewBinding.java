/*
 * Binds the ViewPager and StateView fields of a CalendarDayAndWeekSimpleFragment to views found by
 * id in its inflated layout, and clears them again on unbind.
 */
package com.teldatro.libtask.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;

public class CalendarDayAndWeekSimpleFragment_ViewBinding implements Unbinder {
  private CalendarDayAndWeekSimpleFragment target;

  @UiThread
  public CalendarDayAndWeekSimpleFragment_ViewBinding(CalendarDayAndWeekSimpleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or of another type.
    target.vpTaskList = Utils.findRequiredViewAsType(source, R.id.task_list_vp, "field 'vpTaskList'", ViewPager.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.day_week_calendar_list_stateview, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDayAndWeekSimpleFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTaskList = null;
    target.stateView = null;
  }
}
