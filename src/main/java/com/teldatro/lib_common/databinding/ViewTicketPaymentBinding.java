/*
 * Binds the view_ticket_payment layout, a LinearLayout root with two required TextView children
 * for method and total. Construction goes only through bind, either directly on an existing view
 * or after one of the inflate overloads creates it.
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

public final class ViewTicketPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketPaymentMethod;

  @NonNull
  public final TextView ticketPaymentTotal;

  private ViewTicketPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketPaymentMethod, @NonNull TextView ticketPaymentTotal) {
    this.rootView = rootView;
    this.ticketPaymentMethod = ticketPaymentMethod;
    this.ticketPaymentTotal = ticketPaymentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ticket_payment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // If ticket_payment_method is missing, the second lookup never runs, so the message names the
    // method id even when the total is also absent.
    missingId: {
      id = R.id.ticket_payment_method;
      TextView ticketPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ticketPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ticket_payment_total;
      TextView ticketPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (ticketPaymentTotal == null) {
        break missingId;
      }

      return new ViewTicketPaymentBinding((LinearLayout) rootView, ticketPaymentMethod,
          ticketPaymentTotal);
    }
    // id still holds the value from the failed lookup when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
