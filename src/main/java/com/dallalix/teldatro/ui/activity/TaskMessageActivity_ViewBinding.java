/*
 * Wires TaskMessageActivity's state view, message RecyclerView and total-count text into its
 * fields. unbind drops those references along with the target, so the binding no longer holds the
 * activity's views.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class TaskMessageActivity_ViewBinding implements Unbinder {
  private TaskMessageActivity target;

  @UiThread
  public TaskMessageActivity_ViewBinding(TaskMessageActivity target) {
    // This uses the window's root view, so the layout must already be attached when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMessageActivity_ViewBinding(TaskMessageActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.task_message_stateview, "field 'mStateView'", StateView.class);
    // The id is spelled task_messasge_recyclerview and is used as it stands.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_messasge_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalMessage = Utils.findRequiredViewAsType(source, R.id.tv_total_message, "field 'mTotalMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMessageActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
    target.mTotalMessage = null;
  }
}
