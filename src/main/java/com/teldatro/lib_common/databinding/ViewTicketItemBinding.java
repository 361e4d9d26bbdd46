/*
 * Binds the view_ticket_item layout, a LinearLayout root with three required TextView children.
 * bind walks the ids in order and builds an instance only when all three resolve. The inflate
 * overloads create the tree first and then delegate to bind.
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

public final class ViewTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketOrderItemId;

  @NonNull
  public final TextView ticketOrderItemName;

  @NonNull
  public final TextView ticketOrderItemNum;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private ViewTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketOrderItemId, @NonNull TextView ticketOrderItemName,
      @NonNull TextView ticketOrderItemNum) {
    this.rootView = rootView;
    this.ticketOrderItemId = ticketOrderItemId;
    this.ticketOrderItemName = ticketOrderItemName;
    this.ticketOrderItemNum = ticketOrderItemNum;
  }

  /**
   * Returns the root narrowed to LinearLayout, the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because attachment happens once through
    // addView below.
    View root = inflater.inflate(R.layout.view_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // The checked order is id, name, num. With name and num both missing, the exception names
    // ticket_order_item_name.
    missingId: {
      id = R.id.ticket_order_item_id;
      TextView ticketOrderItemId = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderItemId == null) {
        break missingId;
      }

      id = R.id.ticket_order_item_name;
      TextView ticketOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderItemName == null) {
        break missingId;
      }

      id = R.id.ticket_order_item_num;
      TextView ticketOrderItemNum = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderItemNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the children were
      // found.
      return new ViewTicketItemBinding((LinearLayout) rootView, ticketOrderItemId,
          ticketOrderItemName, ticketOrderItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
