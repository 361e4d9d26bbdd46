/*
 * Binds the item_invoice_type layout, a LinearLayout root with a single TextView under
 * tv_invoice_type, so a caller can set its text through tvInvoiceType after inflate or bind.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemInvoiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvoiceType;

  private ItemInvoiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvoiceType) {
    this.rootView = rootView;
    this.tvInvoiceType = tvInvoiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not go to the inflater; addView below attaches instead and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_invoice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, the error path is taken exactly when tv_invoice_type is absent below
    // the root, and the message then names that id.
    missingId: {
      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that holds tv_invoice_type but is not a
      // LinearLayout fails with ClassCastException.
      return new ItemInvoiceTypeBinding((LinearLayout) rootView, tvInvoiceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
