/*
 * Binds the three text fields of a ticket order item view and clears them on unbind.
 */
package com.teldatro.widget.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class TicketItemView_ViewBinding implements Unbinder {
  private TicketItemView target;

  public TicketItemView_ViewBinding(TicketItemView target) {
    // The view is its own source, so the ids are searched only inside its own hierarchy.
    this(target, target);
  }

  public TicketItemView_ViewBinding(TicketItemView target, View source) {
    this.target = target;

    // A missing id or a non-TextView under it throws here rather than leaving a null field.
    target.mINum = Utils.findRequiredViewAsType(source, R.id.ticket_order_item_num, "field 'mINum'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.ticket_order_item_id, "field 'mId'", TextView.class);
    target.mIName = Utils.findRequiredViewAsType(source, R.id.ticket_order_item_name, "field 'mIName'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mINum = null;
    target.mId = null;
    target.mIName = null;
  }
}
