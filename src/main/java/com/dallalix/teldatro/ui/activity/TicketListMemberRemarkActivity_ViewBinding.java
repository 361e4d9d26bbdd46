/*
 * Wires the remark screen's text box and counter label into the activity's fields, looking them up
 * under a given root view. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls both fields and can run only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class TicketListMemberRemarkActivity_ViewBinding implements Unbinder {
  private TicketListMemberRemarkActivity target;

  @UiThread
  public TicketListMemberRemarkActivity_ViewBinding(TicketListMemberRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketListMemberRemarkActivity_ViewBinding(TicketListMemberRemarkActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch fails at bind time.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.ay_ticket_member_remark_content_et, "field 'mContentEt'", EditText.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.ay_ticket_member_remark_tips_tv, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListMemberRemarkActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mTipsTv = null;
  }
}
