/*
 * Binds the user list and the pass text view of the activity from its window, and unbind sets both
 * fields back to null in the same order.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class TaskOncePassActivity_ViewBinding implements Unbinder {
  private TaskOncePassActivity target;

  public TaskOncePassActivity_ViewBinding(TaskOncePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskOncePassActivity_ViewBinding(TaskOncePassActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source, and the quoted field name
    // goes into that error message.
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUserList'", RecyclerView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_task_pass, "field 'tvPass'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskOncePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserList = null;
    target.tvPass = null;
  }
}
