/*
 * Binds the circle detail activity's recycler view from a view tree into its field and clears it
 * again on unbind, which may run only once per binding.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class WorkGroupCircleDetailActivity_ViewBinding implements Unbinder {
  private WorkGroupCircleDetailActivity target;

  @UiThread
  public WorkGroupCircleDetailActivity_ViewBinding(WorkGroupCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGroupCircleDetailActivity_ViewBinding(WorkGroupCircleDetailActivity target,
      View source) {
    this.target = target;

    // This lookup is optional, so a layout without this id leaves the field null instead of
    // failing, and the activity must check it before use.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview_workgroup_circle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkGroupCircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
