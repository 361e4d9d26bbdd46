/*
 * Wraps one inflated item_ai_invoice_detail row, whose root is a LinearLayout, and exposes its
 * eleven required child views as public final fields. An instance is created only through bind,
 * either directly or from one of the inflate overloads. bind looks up each child in a fixed order
 * and either builds the binding with all of them or throws. Because of this, code that holds an
 * instance never needs to null-check a field. The nested RecyclerView is only handed out here; its
 * adapter and contents are set elsewhere.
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

public final class ItemAiInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView rcyDetailModeList;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHasRelated;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvInvoiceTypeError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchaseEntityError;

  @NonNull
  public final TextView tvTime;

  private ItemAiInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RecyclerView rcyDetailModeList, @NonNull TextView tvAllCount,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvExpand, @NonNull TextView tvHasRelated,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoiceTypeError,
      @NonNull TextView tvName, @NonNull TextView tvPurchaseEntityError,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rcyDetailModeList = rcyDetailModeList;
    this.tvAllCount = tvAllCount;
    this.tvCheckStatus = tvCheckStatus;
    this.tvExpand = tvExpand;
    this.tvHasRelated = tvHasRelated;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoiceTypeError = tvInvoiceTypeError;
    this.tvName = tvName;
    this.tvPurchaseEntityError = tvPurchaseEntityError;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because attachToRoot is always false
    // here. Attaching happens only through the explicit addView, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInvoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field-name order, and each one overwrites id before it searches. When a
    // view is missing, control jumps past the return with id still holding that view's id. For
    // example, if the first four views are found but tv_expand is not, id is R.id.tv_expand and
    // the message names it.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rcy_detail_mode_list;
      RecyclerView rcyDetailModeList = ViewBindings.findChildViewById(rootView, id);
      if (rcyDetailModeList == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_check_status;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_has_related;
      TextView tvHasRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRelated == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_error;
      TextView tvInvoiceTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_entity_error;
      TextView tvPurchaseEntityError = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseEntityError == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast throws ClassCastException
      // if the supplied root is not a LinearLayout, for instance when bind is given a view from
      // another layout.
      return new ItemAiInvoiceDetailBinding((LinearLayout) rootView, ivSelect, rcyDetailModeList,
          tvAllCount, tvCheckStatus, tvExpand, tvHasRelated, tvInvoiceType, tvInvoiceTypeError,
          tvName, tvPurchaseEntityError, tvTime);
    }
    // getResourceName converts the stored id into its full resource name for the message. The
    // exception type is NullPointerException even though the lookup, not a dereference, failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
