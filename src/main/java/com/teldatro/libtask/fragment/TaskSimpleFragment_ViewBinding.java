/*
 * Binds a TaskSimpleFragment's RecyclerView, StateView and SmartRefreshLayout fields from the
 * fragment's root view, and sets the same three fields to null on unbind.
 */
package com.teldatro.libtask.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TaskSimpleFragment_ViewBinding implements Unbinder {
  private TaskSimpleFragment target;

  @UiThread
  public TaskSimpleFragment_ViewBinding(TaskSimpleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the requested class,
    // and the message quotes the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.day_week_calendar_list_stateview, "field 'stateView'", StateView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskSimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw, so the fields are
    // reset exactly once.
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
    target.smartRefreshLayout = null;
  }
}
