/*
 * Looks up the list view by id in the activity's view tree and stores it in the activity's field,
 * then sets that field back to null on unbind.
 */
package com.teldatro.libtask.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class TaskCcpersionActivity_ViewBinding implements Unbinder {
  private TaskCcpersionActivity target;

  public TaskCcpersionActivity_ViewBinding(TaskCcpersionActivity target) {
    // The lookup starts from the window's decor view, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCcpersionActivity_ViewBinding(TaskCcpersionActivity target, View source) {
    this.target = target;

    target.mCcpersionList = Utils.findRequiredViewAsType(source, R.id.rv_ccpersion_list, "field 'mCcpersionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskCcpersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcpersionList = null;
  }
}
