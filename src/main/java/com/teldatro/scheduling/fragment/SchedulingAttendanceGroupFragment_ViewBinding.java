/*
 * Binds a SchedulingAttendanceGroupFragment to an add-group label, a RecyclerView and a StateView
 * found in a view tree the caller supplies. The fields stay set until unbind nulls them together
 * with the fragment reference.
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

public class SchedulingAttendanceGroupFragment_ViewBinding implements Unbinder {
  private SchedulingAttendanceGroupFragment target;

  @UiThread
  public SchedulingAttendanceGroupFragment_ViewBinding(
      SchedulingAttendanceGroupFragment target, View source) {
    this.target = target;

    target.addGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_add_group, "field 'addGroupTv'", TextView.class);
    // These are required lookups. Construction throws, naming the quoted field, if any of the
    // three ids is missing in source or holds another view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAttendanceGroupFragment target = this.target;
    // A null target means unbind already ran, and the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGroupTv = null;
    target.mRecyclerView = null;
    target.mStateView = null;
  }
}
