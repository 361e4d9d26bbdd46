/*
 * Binds the five text fields of a ticket product row (name, discount, price, discounted price and
 * quantity) from the view's own hierarchy, and releases them on unbind.
 */
package com.teldatro.widget.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class TicketProductView_ViewBinding implements Unbinder {
  private TicketProductView target;

  public TicketProductView_ViewBinding(TicketProductView target) {
    this(target, target);
  }

  public TicketProductView_ViewBinding(TicketProductView target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or not a TextView, so the product row layout
    // must define all five ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.ticket_order_product_name, "field 'mName'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.ticket_order_product_discount, "field 'mDiscount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.ticket_order_product_price, "field 'mPrice'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ticket_order_product_price_discount, "field 'mDiscountPrice'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.ticket_order_product_quantity, "field 'mQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means unbind works once; calling it again throws.
    this.target = null;

    target.mName = null;
    target.mDiscount = null;
    target.mPrice = null;
    target.mDiscountPrice = null;
    target.mQuantity = null;
  }
}
