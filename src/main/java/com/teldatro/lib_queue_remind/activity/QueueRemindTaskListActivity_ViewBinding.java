/*
 * Looks up seven views in an activity's layout by id and stores them in that activity's fields,
 * then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches a root the caller supplies. Unbind may
 * run once per binding, since a second call throws.
 */
package com.teldatro.lib_queue_remind.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.DragFloatActionButton;

public class QueueRemindTaskListActivity_ViewBinding implements Unbinder {
  private QueueRemindTaskListActivity target;

  /**
   * Searching from the decor view covers the whole window, so this form finds the views only after
   * the activity's content view has been set.
   */
  public QueueRemindTaskListActivity_ViewBinding(QueueRemindTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueueRemindTaskListActivity_ViewBinding(QueueRemindTaskListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.btn_ai_create, "field 'createBtn'", DragFloatActionButton.class);
    target.selectDeptRl = Utils.findRequiredViewAsType(source, R.id.rl_ai_select_dept, "field 'selectDeptRl'", RelativeLayout.class);
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_dept_name, "field 'deptNameTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_ai_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_delete, "field 'deleteTv'", TextView.class);
    target.stopTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_stop, "field 'stopTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QueueRemindTaskListActivity target = this.target;
    // A null target means unbind already ran, so clearing it first makes a repeat call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after teardown.
    target.recyclerView = null;
    target.createBtn = null;
    target.selectDeptRl = null;
    target.deptNameTv = null;
    target.bottomLayout = null;
    target.deleteTv = null;
    target.stopTv = null;
  }
}
