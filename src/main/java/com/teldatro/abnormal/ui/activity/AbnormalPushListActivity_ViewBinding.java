/*
 * Binds the message list and the unread-count and mark-all-read labels of AbnormalPushListActivity
 * to its fields, and nulls them in unbind. The views are found by id under the decor view or a
 * root the caller passes. Any lookup that fails throws at once.
 */
package com.teldatro.abnormal.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;

public class AbnormalPushListActivity_ViewBinding implements Unbinder {
  private AbnormalPushListActivity target;

  @UiThread
  public AbnormalPushListActivity_ViewBinding(AbnormalPushListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalPushListActivity_ViewBinding(AbnormalPushListActivity target, View source) {
    this.target = target;

    // The list is looked up under the id recycleview, as spelled in the layout resources.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerview'", RecyclerView.class);
    target.tvMessageNotReadNum = Utils.findRequiredViewAsType(source, R.id.tv_message_not_read_num, "field 'tvMessageNotReadNum'", TextView.class);
    target.tvMessageAllRead = Utils.findRequiredViewAsType(source, R.id.tv_message_all_read, "field 'tvMessageAllRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalPushListActivity target = this.target;
    // Calling unbind twice throws; the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvMessageNotReadNum = null;
    target.tvMessageAllRead = null;
  }
}
