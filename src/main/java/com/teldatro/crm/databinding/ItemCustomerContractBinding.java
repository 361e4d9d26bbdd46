/*
 * Binds the item_customer_contract layout, a CardView card with a user-name row and nine text
 * views about a contract. Callers inflate it with one of the inflate overloads or wrap an existing
 * tree with bind. Either way, bind resolves each child by id and hands all of them to the private
 * constructor. cvRoot is not a child but the root card itself, so it and getRoot() return the same
 * view.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemCustomerContractBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContractCategory;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvContractPrice;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSignedSubject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout before any field is set.
   */
  private ItemCustomerContractBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull LinearLayout llUserName, @NonNull TextView tvCompany,
      @NonNull TextView tvContractCategory, @NonNull TextView tvContractNum,
      @NonNull TextView tvContractPrice, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvShopName, @NonNull TextView tvSignedSubject, @NonNull TextView tvStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.llUserName = llUserName;
    this.tvCompany = tvCompany;
    this.tvContractCategory = tvContractCategory;
    this.tvContractNum = tvContractNum;
    this.tvContractPrice = tvContractPrice;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvShopName = tvShopName;
    this.tvSignedSubject = tvSignedSubject;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and a false flag, so the result is detached and has no layout
   * parameters from a container.
   */
  @NonNull
  public static ItemCustomerContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_contract, parent, false);
    if (attachToParent) {
      // Runs only when requested; with attachToParent true the parent must be non-null, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only within the
      // root's children; a root that is not a CardView throws ClassCastException here, before any
      // id check.
      CardView cvRoot = (CardView) rootView;

      // Ten lookups follow in a fixed order, each setting id first. A break at any of them sends
      // control past the return with id naming that view; for example, with tv_company present and
      // tv_contract_num missing, the message names tv_contract_num.
      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contract_category;
      TextView tvContractCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvContractCategory == null) {
        break missingId;
      }

      id = R.id.tv_contract_num;
      TextView tvContractNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNum == null) {
        break missingId;
      }

      id = R.id.tv_contract_price;
      TextView tvContractPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_signed_subject;
      TextView tvSignedSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedSubject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new ItemCustomerContractBinding((CardView) rootView, cvRoot, llUserName, tvCompany,
          tvContractCategory, tvContractNum, tvContractPrice, tvEffectiveDate, tvShopName,
          tvSignedSubject, tvStatus, tvUserName);
    }
    // The message joins the fixed prefix with the resource name of the single missing id; views
    // after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
