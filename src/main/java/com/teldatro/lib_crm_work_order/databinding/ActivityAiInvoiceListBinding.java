/*
 * Binds the views of the activity_ai_invoice_list layout to typed final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds ten child views by id in a
 * fixed sequence, then builds the instance through the private constructor, or throws with the
 * resource name of the first id that had no match.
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

public final class ActivityAiInvoiceListBinding implements ViewBinding {
  /**
   * Backs getRoot. Its LinearLayout type comes from the cast in bind, not from a check of the
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llHeadTop;

  @NonNull
  public final RecyclerView rcyAiInvoiceList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContinueAdd;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Reachable only from bind, once all ten child lookups have returned views, so every field holds
   * a live view from the same inflated tree.
   */
  private ActivityAiInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llHeadTop,
      @NonNull RecyclerView rcyAiInvoiceList, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContinueAdd, @NonNull TextView tvSelectCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llHeadTop = llHeadTop;
    this.rcyAiInvoiceList = rcyAiInvoiceList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContinueAdd = tvContinueAdd;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's root instead of parent, while
    // still taking layout params from parent. addView is then called on parent when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first id with no match. If iv_select_all were missing, for example,
   * the message would name it even when later views such as tv_total_count were also absent.
   */
  @NonNull
  public static ActivityAiInvoiceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id set to the view that was not found, which sends
    // control past the return to the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_head_top;
      LinearLayout llHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTop == null) {
        break missingId;
      }

      id = R.id.rcy_ai_invoice_list;
      RecyclerView rcyAiInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyAiInvoiceList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_continue_add;
      TextView tvContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAdd == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException here.
      return new ActivityAiInvoiceListBinding((LinearLayout) rootView, ivBack, ivSelectAll,
          llHeadTop, rcyAiInvoiceList, tvCancel, tvConfirm, tvContinueAdd, tvSelectCount, tvTitle,
          tvTotalCount);
    }
    // The numeric id is turned into its package:type/entry name, so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
