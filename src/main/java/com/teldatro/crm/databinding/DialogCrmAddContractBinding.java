/*
 * Gives typed access to the dialog_crm_add_contract layout: a close image, a title text view and
 * six LinearLayout children. The one-argument inflate defers to the three-argument one, which
 * inflates the layout and passes the root to bind; bind is public, so it also accepts a root
 * inflated elsewhere. bind resolves the eight children in declaration order and builds the binding
 * only if all are found, so callers never receive a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogCrmAddContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuySaleContract;

  @NonNull
  public final LinearLayout llBuySaleContractNonStandard;

  @NonNull
  public final LinearLayout llFrameContract;

  @NonNull
  public final LinearLayout llFrameContractNonStandard;

  @NonNull
  public final LinearLayout llOrderForm;

  @NonNull
  public final LinearLayout llRenewContract;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogCrmAddContractBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBuySaleContract,
      @NonNull LinearLayout llBuySaleContractNonStandard, @NonNull LinearLayout llFrameContract,
      @NonNull LinearLayout llFrameContractNonStandard, @NonNull LinearLayout llOrderForm,
      @NonNull LinearLayout llRenewContract, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuySaleContract = llBuySaleContract;
    this.llBuySaleContractNonStandard = llBuySaleContractNonStandard;
    this.llFrameContract = llFrameContract;
    this.llFrameContractNonStandard = llFrameContractNonStandard;
    this.llOrderForm = llOrderForm;
    this.llRenewContract = llRenewContract;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static DialogCrmAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root then gets no layout
    // parameters from a parent, and placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root and not parent; that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_crm_add_contract, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation. With attachToParent true and a null parent, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmAddContractBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buy_sale_contract;
      // The cast checks the view's class: if ll_buy_sale_contract exists but is not a
      // LinearLayout, this throws ClassCastException instead of breaking out.
      LinearLayout llBuySaleContract = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuySaleContract == null) {
        break missingId;
      }

      id = R.id.ll_buy_sale_contract_non_standard;
      LinearLayout llBuySaleContractNonStandard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuySaleContractNonStandard == null) {
        break missingId;
      }

      id = R.id.ll_frame_contract;
      LinearLayout llFrameContract = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFrameContract == null) {
        break missingId;
      }

      id = R.id.ll_frame_contract_non_standard;
      LinearLayout llFrameContractNonStandard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFrameContractNonStandard == null) {
        break missingId;
      }

      id = R.id.ll_order_form;
      LinearLayout llOrderForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderForm == null) {
        break missingId;
      }

      id = R.id.ll_renew_contract;
      LinearLayout llRenewContract = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRenewContract == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to LinearLayout, the
      // layout's expected top element.
      return new DialogCrmAddContractBinding((LinearLayout) rootView, ivClose, llBuySaleContract,
          llBuySaleContractNonStandard, llFrameContract, llFrameContractNonStandard, llOrderForm,
          llRenewContract, tvTitle);
    }
    // For instance, if ll_order_form is absent, the five views before it were found and id equals
    // R.id.ll_order_form. getResourceName turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
