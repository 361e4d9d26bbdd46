/*
 * Wires the schedule detail screen's list and its week/month tab group onto the activity's fields
 * by resource id, and nulls them again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the other takes any root view. Each lookup fails at bind time
 * if the view is missing or is of another type.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleDetailActivity target;

  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tabWeek = Utils.findRequiredViewAsType(source, R.id.tab_week, "field 'tabWeek'", RadioButton.class);
    target.tabMonth = Utils.findRequiredViewAsType(source, R.id.tab_month, "field 'tabMonth'", RadioButton.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tabWeek = null;
    target.tabMonth = null;
    target.tabGroup = null;
  }
}
