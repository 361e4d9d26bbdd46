/*
 * Binds SchedulingFixShiftSettingActivity's RecyclerView (id recycleview) and commit text view
 * from a root view, and clears both in unbind. The single-argument constructor takes the window
 * decor view as root, so the content view must already be set.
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

public class SchedulingFixShiftSettingActivity_ViewBinding implements Unbinder {
  private SchedulingFixShiftSettingActivity target;

  @UiThread
  public SchedulingFixShiftSettingActivity_ViewBinding(SchedulingFixShiftSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingFixShiftSettingActivity_ViewBinding(SchedulingFixShiftSettingActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_commit, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingFixShiftSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind hits the check above and throws instead of
    // touching the fields again.
    this.target = null;

    target.mRecyclerView = null;
    target.commitTv = null;
  }
}
