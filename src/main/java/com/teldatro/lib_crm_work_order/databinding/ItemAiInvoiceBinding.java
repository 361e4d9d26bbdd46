/*
 * Wraps one inflated item_ai_invoice row, whose root is a LinearLayout, and gives typed access to
 * its four required child views. Both inflate overloads end in bind, and only bind calls the
 * private constructor. It does so after every child lookup has succeeded, so each public field of
 * an existing instance is non-null. Callers that already hold an inflated row can call bind
 * directly.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemAiInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvoicePic;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rcyInvoiceList;

  @NonNull
  public final TextView tvResultCount;

  private ItemAiInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInvoicePic,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView rcyInvoiceList,
      @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.ivInvoicePic = ivInvoicePic;
    this.ivSelectAll = ivSelectAll;
    this.rcyInvoiceList = rcyInvoiceList;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the row itself rather than the
    // parent, then attaches by hand. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_ai_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if iv_invoice_pic is found but iv_select_all is not, the exception names
    // iv_select_all.
    missingId: {
      id = R.id.iv_invoice_pic;
      ImageView ivInvoicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoicePic == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rcy_invoice_list;
      RecyclerView rcyInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvoiceList == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      return new ItemAiInvoiceBinding((LinearLayout) rootView, ivInvoicePic, ivSelectAll,
          rcyInvoiceList, tvResultCount);
    }
    // The id is turned into its resource name so that the exception message reads as a layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
