/*
 * Assigns a TaskListFragment's RecyclerView, empty-state layout and create-action text fields from
 * a root view, and sets them to null on unbind. The caller must pass the fragment's inflated
 * layout as source. Each id must resolve there to the stated type, or construction throws.
 */
package com.teldatro.libtask.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.calendar_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mCreate = Utils.findRequiredViewAsType(source, R.id.create_task, "field 'mCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.mCreate = null;
  }
}
