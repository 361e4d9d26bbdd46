/*
 * Wraps the item_handover_module_invoice layout, rooted at a LinearLayout, keeping its four
 * required children in public final fields. inflate builds the view tree and hands its root to
 * bind. bind resolves the children one id at a time and throws on the first absent one, so a
 * binding only exists when every field is filled.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemHandoverModuleInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View handoverSubModuleDivider;

  @NonNull
  public final TextView handoverSubModuleTitle;

  @NonNull
  public final LinearLayout llAddInvoice;

  @NonNull
  public final RecyclerView rcyInvoiceList;

  private ItemHandoverModuleInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull View handoverSubModuleDivider, @NonNull TextView handoverSubModuleTitle,
      @NonNull LinearLayout llAddInvoice, @NonNull RecyclerView rcyInvoiceList) {
    this.rootView = rootView;
    this.handoverSubModuleDivider = handoverSubModuleDivider;
    this.handoverSubModuleTitle = handoverSubModuleTitle;
    this.llAddInvoice = llAddInvoice;
    this.rcyInvoiceList = rcyInvoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverModuleInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverModuleInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_module_invoice, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverModuleInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handover_sub_module_divider;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the one failure bind tests for.
      View handoverSubModuleDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleDivider == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_title;
      TextView handoverSubModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleTitle == null) {
        break missingId;
      }

      id = R.id.ll_add_invoice;
      LinearLayout llAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llAddInvoice == null) {
        break missingId;
      }

      id = R.id.rcy_invoice_list;
      RecyclerView rcyInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyInvoiceList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException even when all children are present.
      return new ItemHandoverModuleInvoiceBinding((LinearLayout) rootView,
          handoverSubModuleDivider, handoverSubModuleTitle, llAddInvoice, rcyInvoiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
