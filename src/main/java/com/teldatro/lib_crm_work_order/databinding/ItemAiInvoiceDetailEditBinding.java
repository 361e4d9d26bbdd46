/*
 * Wraps one inflated item_ai_invoice_detail_edit row and exposes its thirteen required child
 * views. The root is a SwipeItemLayout instead of a plain LinearLayout, and the row adds ivDelete
 * and ivEdit to the same detail views used by the read-only detail row. Construction goes through
 * bind only: the inflate overloads inflate item_ai_invoice_detail_edit and pass the result on, and
 * bind either returns a fully populated binding or throws. Every public field is therefore
 * non-null on any instance that exists.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemAiInvoiceDetailEditBinding implements ViewBinding {
  /**
   * Typed as SwipeItemLayout so callers get the swipe container from getRoot without casting. This
   * matches the cast that bind performs.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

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

  private ItemAiInvoiceDetailEditBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivSelect,
      @NonNull RecyclerView rcyDetailModeList, @NonNull TextView tvAllCount,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvExpand, @NonNull TextView tvHasRelated,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoiceTypeError,
      @NonNull TextView tvName, @NonNull TextView tvPurchaseEntityError,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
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
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInvoiceDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInvoiceDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the SwipeItemLayout root, which bind
    // needs for its cast. Attaching is a separate addView, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_invoice_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInvoiceDetailEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break always leaves id set to the view that was not
    // found. For example, if ivDelete, ivEdit and ivSelect are found but rcy_detail_mode_list is
    // not, the message reports rcy_detail_mode_list. Views after the first missing one are never
    // checked.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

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

      // Runs only when all thirteen lookups succeeded. Passing a root that is not a
      // SwipeItemLayout throws ClassCastException here, even if every child id was present.
      return new ItemAiInvoiceDetailEditBinding((SwipeItemLayout) rootView, ivDelete, ivEdit,
          ivSelect, rcyDetailModeList, tvAllCount, tvCheckStatus, tvExpand, tvHasRelated,
          tvInvoiceType, tvInvoiceTypeError, tvName, tvPurchaseEntityError, tvTime);
    }
    // Builds the error text from the resource name of the id left over by the break. It is thrown
    // as NullPointerException so that a layout with missing ids fails as soon as it is bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
