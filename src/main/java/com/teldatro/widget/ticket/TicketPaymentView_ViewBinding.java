/*
 * Binds the payment-method and total text fields of a ticket payment row view, looking them up
 * inside the view itself, and nulls them on unbind.
 */
package com.teldatro.widget.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class TicketPaymentView_ViewBinding implements Unbinder {
  private TicketPaymentView target;

  public TicketPaymentView_ViewBinding(TicketPaymentView target) {
    this(target, target);
  }

  public TicketPaymentView_ViewBinding(TicketPaymentView target, View source) {
    this.target = target;

    target.mMethod = Utils.findRequiredViewAsType(source, R.id.ticket_payment_method, "field 'mMethod'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.ticket_payment_total, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketPaymentView target = this.target;
    // A second unbind throws IllegalStateException because target is already null; the check runs
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMethod = null;
    target.mTotal = null;
  }
}
