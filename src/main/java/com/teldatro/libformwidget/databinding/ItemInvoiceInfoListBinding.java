/*
 * Wraps an invoice list row layout: three TextViews for name, total price and time under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind. bind looks up
 * the three children in order and passes them to the private constructor only when all exist, so
 * every field is non-null. The class holds view references only; it formats no text.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

public final class ItemInvoiceInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; every argument has already been checked by bind.
   */
  private ItemInvoiceInfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPriceTotal = tvPriceTotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView attaches the root when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceInfoListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Order is tv_name, tv_price_total, tv_time. If tv_name is found and the other two are
      // missing, only tv_price_total is reported.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemInvoiceInfoListBinding((LinearLayout) rootView, tvName, tvPriceTotal, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
