/*
 * Binds the views of the activity_add_reimbursement layout to typed final fields, so callers reach
 * each view without their own id lookups. Callers get an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order. It then either
 * builds the instance through the private constructor or throws as soon as one lookup comes back
 * null. Every field is final, so a built instance keeps the same view objects for its whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;

public final class ActivityAddReimbursementBinding implements ViewBinding {
  /**
   * Holds the view bind was given. It is private and reachable only through getRoot, and it is
   * typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDepShare;

  @NonNull
  public final ImageView ivAddProjectShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddAttach;

  @NonNull
  public final LinearLayout llAddCity;

  @NonNull
  public final LinearLayout llAddInvoice;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llCostType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llExpenseReason;

  @NonNull
  public final MultiFilesSelectView multiFileSelectComment;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rcyAiInvoiceList;

  @NonNull
  public final RecyclerView rcyDepShare;

  @NonNull
  public final RecyclerView rcyProjectShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShareCostUnequalToTotalDep;

  @NonNull
  public final TextView tvShareCostUnequalToTotalProject;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and only after all 23 child lookups have returned
   * non-null views. That is what backs the NonNull marks on every field.
   */
  private ActivityAddReimbursementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddDepShare, @NonNull ImageView ivAddProjectShare,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddAttach,
      @NonNull LinearLayout llAddCity, @NonNull LinearLayout llAddInvoice,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llCostType,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llExpenseReason,
      @NonNull MultiFilesSelectView multiFileSelectComment, @NonNull NestedScrollView nsvMain,
      @NonNull RecyclerView rcyAiInvoiceList, @NonNull RecyclerView rcyDepShare,
      @NonNull RecyclerView rcyProjectShare, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvShareCostUnequalToTotalDep,
      @NonNull TextView tvShareCostUnequalToTotalProject, @NonNull TextView tvShareType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddDepShare = ivAddDepShare;
    this.ivAddProjectShare = ivAddProjectShare;
    this.ivBack = ivBack;
    this.llAddAttach = llAddAttach;
    this.llAddCity = llAddCity;
    this.llAddInvoice = llAddInvoice;
    this.llAttach = llAttach;
    this.llBottomLayout = llBottomLayout;
    this.llCost = llCost;
    this.llCostType = llCostType;
    this.llDate = llDate;
    this.llExpenseReason = llExpenseReason;
    this.multiFileSelectComment = multiFileSelectComment;
    this.nsvMain = nsvMain;
    this.rcyAiInvoiceList = rcyAiInvoiceList;
    this.rcyDepShare = rcyDepShare;
    this.rcyProjectShare = rcyProjectShare;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvShareCostUnequalToTotalDep = tvShareCostUnequalToTotalDep;
    this.tvShareCostUnequalToTotalProject = tvShareCostUnequalToTotalProject;
    this.tvShareType = tvShareType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. The call still returns the inflated root rather than parent, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_add_reimbursement, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the caller must pass
    // a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. So when attaching was asked for and an id is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's root and searches for each child by id under it. The
   * first id in the sequence with no match ends the search. Example: if tv_confirm were absent but
   * all earlier views were present, id would hold R.id.tv_confirm at the break. The message would
   * then end with a name of the form package:id/tv_confirm, and later views such as tv_title would
   * not be checked.
   */
  @NonNull
  public static ActivityAddReimbursementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This labeled block gives one exit for every failed lookup. Each break skips the return and
    // lands on the exception code below, with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_add_dep_share;
      ImageView ivAddDepShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDepShare == null) {
        break missingId;
      }

      id = R.id.iv_add_project_share;
      ImageView ivAddProjectShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProjectShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_attach;
      LinearLayout llAddAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttach == null) {
        break missingId;
      }

      id = R.id.ll_add_city;
      LinearLayout llAddCity = ViewBindings.findChildViewById(rootView, id);
      if (llAddCity == null) {
        break missingId;
      }

      id = R.id.ll_add_invoice;
      LinearLayout llAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llAddInvoice == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_cost_type;
      LinearLayout llCostType = ViewBindings.findChildViewById(rootView, id);
      if (llCostType == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_expense_reason;
      LinearLayout llExpenseReason = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseReason == null) {
        break missingId;
      }

      id = R.id.multi_file_select_comment;
      MultiFilesSelectView multiFileSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (multiFileSelectComment == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rcy_ai_invoice_list;
      RecyclerView rcyAiInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyAiInvoiceList == null) {
        break missingId;
      }

      id = R.id.rcy_dep_share;
      RecyclerView rcyDepShare = ViewBindings.findChildViewById(rootView, id);
      if (rcyDepShare == null) {
        break missingId;
      }

      id = R.id.rcy_project_share;
      RecyclerView rcyProjectShare = ViewBindings.findChildViewById(rootView, id);
      if (rcyProjectShare == null) {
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

      id = R.id.tv_share_cost_unequal_to_total_dep;
      TextView tvShareCostUnequalToTotalDep = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCostUnequalToTotalDep == null) {
        break missingId;
      }

      id = R.id.tv_share_cost_unequal_to_total_project;
      TextView tvShareCostUnequalToTotalProject = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCostUnequalToTotalProject == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ActivityAddReimbursementBinding((LinearLayout) rootView, ivAddDepShare,
          ivAddProjectShare, ivBack, llAddAttach, llAddCity, llAddInvoice, llAttach, llBottomLayout,
          llCost, llCostType, llDate, llExpenseReason, multiFileSelectComment, nsvMain,
          rcyAiInvoiceList, rcyDepShare, rcyProjectShare, tvCancel, tvConfirm,
          tvShareCostUnequalToTotalDep, tvShareCostUnequalToTotalProject, tvShareType, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number. This runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
