/*
 * Inflates the activity_crm_cost_center layout, or takes a root that was already inflated, and
 * exposes sixteen of its views plus the root as final typed fields. Both inflate overloads lead
 * into bind, which looks up every required id under the root. bind calls the private constructor
 * only when all lookups succeed, so no instance ever holds a null view. A layout missing any of
 * these ids makes bind throw instead of returning a partial binding, and the root must be a
 * LinearLayout because bind casts it to that type.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 费用中心
 */
public final class ActivityCrmCostCenterBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllBill;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llInvoiceManage;

  @NonNull
  public final LinearLayout llNeedConfirmBill;

  @NonNull
  public final LinearLayout llNeedPayOrder;

  @NonNull
  public final LinearLayout llOrderContract;

  @NonNull
  public final LinearLayout llSelectMonth;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNeedConfirmBill;

  @NonNull
  public final TextView tvNeedPayOrderContract;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so bind is the only path to an instance, and its null checks are what keep every
   * public field non-null.
   */
  private ActivityCrmCostCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAllBill, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llInvoiceManage, @NonNull LinearLayout llNeedConfirmBill,
      @NonNull LinearLayout llNeedPayOrder, @NonNull LinearLayout llOrderContract,
      @NonNull LinearLayout llSelectMonth, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvMonth, @NonNull TextView tvNeedConfirmBill,
      @NonNull TextView tvNeedPayOrderContract, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllBill = llAllBill;
    this.llHead = llHead;
    this.llInvoiceManage = llInvoiceManage;
    this.llNeedConfirmBill = llNeedConfirmBill;
    this.llNeedPayOrder = llNeedPayOrder;
    this.llOrderContract = llOrderContract;
    this.llSelectMonth = llSelectMonth;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvMonth = tvMonth;
    this.tvNeedConfirmBill = tvNeedConfirmBill;
    this.tvNeedPayOrderContract = tvNeedPayOrderContract;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Declared as LinearLayout rather than View, so callers can use layout-specific methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCostCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, and the
    // result is not attached anywhere; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCostCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_crm_cost_center, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw
      // NullPointerException, so callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCostCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was being searched, so the error names that view. Lookups run in a fixed order
    // and stop at the first miss: if tv_month and tv_title are both absent, the message names
    // tv_month only.
    missingId: {
      id = R.id.iv_back;
      // A null result means no view with this id exists under rootView, which is the case every
      // check below tests for.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all_bill;
      LinearLayout llAllBill = ViewBindings.findChildViewById(rootView, id);
      if (llAllBill == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_invoice_manage;
      LinearLayout llInvoiceManage = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceManage == null) {
        break missingId;
      }

      id = R.id.ll_need_confirm_bill;
      LinearLayout llNeedConfirmBill = ViewBindings.findChildViewById(rootView, id);
      if (llNeedConfirmBill == null) {
        break missingId;
      }

      id = R.id.ll_need_pay_order;
      LinearLayout llNeedPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (llNeedPayOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_contract;
      LinearLayout llOrderContract = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContract == null) {
        break missingId;
      }

      id = R.id.ll_select_month;
      LinearLayout llSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMonth == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_need_confirm_bill;
      TextView tvNeedConfirmBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedConfirmBill == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_order_contract;
      TextView tvNeedPayOrderContract = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayOrderContract == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found their views; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCrmCostCenterBinding((LinearLayout) rootView, ivBack, llAllBill, llHead,
          llInvoiceManage, llNeedConfirmBill, llNeedPayOrder, llOrderContract, llSelectMonth,
          recyclerview, smartRefreshLayout, stateview, tvMonth, tvNeedConfirmBill,
          tvNeedPayOrderContract, tvTitle, tvTotalPrice);
    }
    // getResourceName returns the full package:type/entry form, so a missing ll_head produces a
    // message ending in id/ll_head.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
