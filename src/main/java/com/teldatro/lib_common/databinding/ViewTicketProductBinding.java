/*
 * Binds the view_ticket_product layout, a LinearLayout root with five required TextView children
 * for discount, name, price, discounted price and quantity. bind resolves the five ids in
 * alphabetical order, stops at the first one absent under the root, and otherwise passes all five
 * to the private constructor. The inflate overloads only create the view tree, optionally attach
 * it, and hand it to bind.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewTicketProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketOrderProductDiscount;

  @NonNull
  public final TextView ticketOrderProductName;

  @NonNull
  public final TextView ticketOrderProductPrice;

  @NonNull
  public final TextView ticketOrderProductPriceDiscount;

  @NonNull
  public final TextView ticketOrderProductQuantity;

  /**
   * All five parameters are TextView and bind passes them by position, so swapping two arguments
   * compiles and silently assigns views to the wrong fields.
   */
  private ViewTicketProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketOrderProductDiscount, @NonNull TextView ticketOrderProductName,
      @NonNull TextView ticketOrderProductPrice,
      @NonNull TextView ticketOrderProductPriceDiscount,
      @NonNull TextView ticketOrderProductQuantity) {
    this.rootView = rootView;
    this.ticketOrderProductDiscount = ticketOrderProductDiscount;
    this.ticketOrderProductName = ticketOrderProductName;
    this.ticketOrderProductPrice = ticketOrderProductPrice;
    this.ticketOrderProductPriceDiscount = ticketOrderProductPriceDiscount;
    this.ticketOrderProductQuantity = ticketOrderProductQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root take layout params from that parent, while
    // addView does the single attach.
    View root = inflater.inflate(R.layout.view_ticket_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // The order is discount, name, price, price_discount, quantity. For example, with price and
    // quantity missing, the break fires at price and the message names ticket_order_product_price.
    missingId: {
      id = R.id.ticket_order_product_discount;
      TextView ticketOrderProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderProductDiscount == null) {
        break missingId;
      }

      id = R.id.ticket_order_product_name;
      TextView ticketOrderProductName = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderProductName == null) {
        break missingId;
      }

      id = R.id.ticket_order_product_price;
      TextView ticketOrderProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderProductPrice == null) {
        break missingId;
      }

      // This id is distinct from ticket_order_product_price above. Each is checked separately, so
      // one can be present while the other is missing.
      id = R.id.ticket_order_product_price_discount;
      TextView ticketOrderProductPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderProductPriceDiscount == null) {
        break missingId;
      }

      id = R.id.ticket_order_product_quantity;
      TextView ticketOrderProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderProductQuantity == null) {
        break missingId;
      }

      return new ViewTicketProductBinding((LinearLayout) rootView, ticketOrderProductDiscount,
          ticketOrderProductName, ticketOrderProductPrice, ticketOrderProductPriceDiscount,
          ticketOrderProductQuantity);
    }
    // Converts the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
