/*
 * Binds the scenes-list activity's name label and RecyclerView fields by id, and sets both back to
 * null on unbind. unbind may run only once; a repeat throws IllegalStateException.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;

public class QueueRemindScenesListActivity_ViewBinding implements Unbinder {
  private QueueRemindScenesListActivity target;

  @UiThread
  public QueueRemindScenesListActivity_ViewBinding(QueueRemindScenesListActivity target) {
    // Searches the whole window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueRemindScenesListActivity_ViewBinding(QueueRemindScenesListActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the error names the
    // quoted field.
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ai_trace_scenes, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueRemindScenesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deptNameTv = null;
    target.recyclerView = null;
  }
}
