/*
 * Binds a SchedulingShiftsFragment to an add-shift label, a RecyclerView and a StateView taken
 * from a view tree the caller supplies, and releases them on unbind. A binding is single use:
 * after unbind the target is gone and any further call throws.
 */
package com.teldatro.scheduling.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scheduling.R;
import com.teldatro.widget.StateView;

public class SchedulingShiftsFragment_ViewBinding implements Unbinder {
  private SchedulingShiftsFragment target;

  @UiThread
  public SchedulingShiftsFragment_ViewBinding(SchedulingShiftsFragment target, View source) {
    this.target = target;

    target.addShiftTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_add_shift, "field 'addShiftTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingShiftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are nulled, and the views themselves are left as they are.
    target.addShiftTv = null;
    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
