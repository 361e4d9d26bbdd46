/*
 * Binds SchedulingSelectShiftActivity's list, StateView and commit text view by id under a root
 * view, and unbind drops them. The one-argument constructor uses the activity's decor view, so it
 * must follow setContentView. Each lookup throws if its id is absent.
 */
package com.teldatro.scheduling.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;
import com.teldatro.widget.StateView;

public class SchedulingSelectShiftActivity_ViewBinding implements Unbinder {
  private SchedulingSelectShiftActivity target;

  @UiThread
  public SchedulingSelectShiftActivity_ViewBinding(SchedulingSelectShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingSelectShiftActivity_ViewBinding(SchedulingSelectShiftActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // mStateView must be a com.teldatro.widget.StateView. The type check fails on any other view
    // class under the stateview id.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingSelectShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;
    target.commitTv = null;
  }
}
