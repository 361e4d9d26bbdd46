/*
 * Binds the activity_crm_add layout, rooted at a LinearLayout, to six Button fields. inflate
 * builds the tree from the layout and calls bind, which finds each button by id under the root
 * before constructing the binding. A missing button stops bind with an exception naming it, so any
 * returned binding has all six buttons set.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Built only through bind, because the constructor is private; the six final Button fields refer
 * to views of a single inflated tree.
 */
public final class ActivityCrmAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCrmBusinessOpportunity;

  @NonNull
  public final Button btnCrmClue;

  @NonNull
  public final Button btnCrmCustomer;

  @NonNull
  public final Button btnCrmNormalContract;

  @NonNull
  public final Button btnCrmNormalContractNoNomarl;

  /**
   * Typed as Button like the rest, so the layout must declare crm_add_close as a Button or
   * subclass; any other view class fails with a ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final Button crmAddClose;

  private ActivityCrmAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCrmBusinessOpportunity, @NonNull Button btnCrmClue,
      @NonNull Button btnCrmCustomer, @NonNull Button btnCrmNormalContract,
      @NonNull Button btnCrmNormalContractNoNomarl, @NonNull Button crmAddClose) {
    this.rootView = rootView;
    this.btnCrmBusinessOpportunity = btnCrmBusinessOpportunity;
    this.btnCrmClue = btnCrmClue;
    this.btnCrmCustomer = btnCrmCustomer;
    this.btnCrmNormalContract = btnCrmNormalContract;
    this.btnCrmNormalContractNoNomarl = btnCrmNormalContractNoNomarl;
    this.crmAddClose = crmAddClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies LayoutParams, and addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_crm_add, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Only the first missing button is reported: if btn_crm_clue is absent, id still holds
      // R.id.btn_crm_clue when the block breaks, and the later buttons are not searched.
      id = R.id.btn_crm_business_opportunity;
      Button btnCrmBusinessOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCrmBusinessOpportunity == null) {
        break missingId;
      }

      id = R.id.btn_crm_clue;
      Button btnCrmClue = ViewBindings.findChildViewById(rootView, id);
      if (btnCrmClue == null) {
        break missingId;
      }

      id = R.id.btn_crm_customer;
      Button btnCrmCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCrmCustomer == null) {
        break missingId;
      }

      id = R.id.btn_crm_normal_contract;
      Button btnCrmNormalContract = ViewBindings.findChildViewById(rootView, id);
      if (btnCrmNormalContract == null) {
        break missingId;
      }

      id = R.id.btn_crm_normal_contract_no_nomarl;
      Button btnCrmNormalContractNoNomarl = ViewBindings.findChildViewById(rootView, id);
      if (btnCrmNormalContractNoNomarl == null) {
        break missingId;
      }

      id = R.id.crm_add_close;
      Button crmAddClose = ViewBindings.findChildViewById(rootView, id);
      if (crmAddClose == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; another root class raises a ClassCastException here
      // even when all six buttons were found.
      return new ActivityCrmAddBinding((LinearLayout) rootView, btnCrmBusinessOpportunity,
          btnCrmClue, btnCrmCustomer, btnCrmNormalContract, btnCrmNormalContractNoNomarl,
          crmAddClose);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view,
    // e.g. one ending in ":id/crm_add_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
