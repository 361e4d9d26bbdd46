/*
 * Binds the history activity's single RecyclerView field by id and clears it on unbind; a second
 * unbind throws IllegalStateException. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;

public class QueueRemindHistoryActivity_ViewBinding implements Unbinder {
  private QueueRemindHistoryActivity target;

  @UiThread
  public QueueRemindHistoryActivity_ViewBinding(QueueRemindHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindHistoryActivity_ViewBinding(QueueRemindHistoryActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRemindHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
