/*
 * Fills four view fields of a select view from a root view the caller supplies, and clears them
 * again on unbind. Only the two-argument constructor exists, so the caller must always pass the
 * root to search.
 */
package com.teldatro.lib_queue_remind.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.wheelview.WheelView;

public class QueueRemindWheelSelectView_ViewBinding implements Unbinder {
  private QueueRemindWheelSelectView target;

  public QueueRemindWheelSelectView_ViewBinding(QueueRemindWheelSelectView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field named in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_ai_title, "field 'titleTv'", TextView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wv_ai_select, "field 'wheelView'", WheelView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QueueRemindWheelSelectView target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.wheelView = null;
    target.cancelTv = null;
    target.confirmTv = null;
  }
}
