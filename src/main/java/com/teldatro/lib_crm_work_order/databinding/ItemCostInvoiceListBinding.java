/*
 * Wraps one inflated item_cost_invoice_list row, whose root is a SwipeItemLayout, and exposes
 * seven required children. These are a delete ImageView and six TextViews. Callers either inflate
 * through the two inflate overloads, which both end in bind, or call bind on a row they already
 * hold. bind checks each child in a fixed order before the private constructor runs, so a built
 * instance has every field set. A layout lacking any of these ids fails at bind time with the
 * missing id named.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemCostInvoiceListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as SwipeItemLayout to match bind's cast so callers can use
   * the container without casting.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvDeductibilityTax;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceTaxTotal;

  @NonNull
  public final TextView tvTime;

  private ItemCostInvoiceListBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvDeductibilityTax,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvName, @NonNull TextView tvPriceTaxTotal,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCheckStatus = tvCheckStatus;
    this.tvDeductibilityTax = tvDeductibilityTax;
    this.tvInvoiceType = tvInvoiceType;
    this.tvName = tvName;
    this.tvPriceTaxTotal = tvPriceTaxTotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the row is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the SwipeItemLayout root instead of
    // the parent. Attaching is then optional and done by addView, which throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_cost_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostInvoiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from iv_delete to tv_time, and each assigns id first, so a break reports the
    // first absent view. For example, with iv_delete, tv_check_status and tv_deductibility_tax
    // present but tv_invoice_type absent, the message names tv_invoice_type and the last three are
    // never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_deductibility_tax;
      TextView tvDeductibilityTax = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductibilityTax == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_tax_total;
      TextView tvPriceTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTaxTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all seven lookups are non-null. A root that is not a SwipeItemLayout
      // makes this cast throw ClassCastException.
      return new ItemCostInvoiceListBinding((SwipeItemLayout) rootView, ivDelete, tvCheckStatus,
          tvDeductibilityTax, tvInvoiceType, tvName, tvPriceTaxTotal, tvTime);
    }
    // Converts the id captured at the break into its resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
