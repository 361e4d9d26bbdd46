/*
 * Binds the views of the activity_worder_quality_testing layout to one object, whose public final
 * fields a screen reads instead of looking each view up itself. Both inflate overloads inflate
 * that layout and pass the root to bind. bind searches for every expected child by id in a fixed
 * order and builds the object only after all of them are found. The first missing child stops the
 * search and becomes a NullPointerException naming that resource, so a layout edit that drops or
 * renames an id fails at bind time rather than at first use.
 */
package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Holds references only: every field is final and set once in the private constructor, which only
 * bind calls, so an instance always points at the view tree it was bound to.
 */
public final class ActivityWorderQualityTestingBinding implements ViewBinding {
  /**
   * The root view itself, kept private and returned by getRoot; bind casts whatever root it
   * receives to LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First in the lookup order in bind, which follows the field order here (alphabetical by name),
   * so when several ids are missing the error reports the earliest of them.
   */
  @NonNull
  public final RecyclerView approvalRecycle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ExpandIconView expandCustomerApprovalFlow;

  @NonNull
  public final WorkCircleGridView gridViewGoodsCostPic;

  @NonNull
  public final WorkCircleGridView gridViewNegativePic;

  @NonNull
  public final WorkCircleGridView gridViewPositivePic;

  @NonNull
  public final WorkCircleGridView gridViewProblem;

  @NonNull
  public final WorkCircleGridView gridViewProducePic;

  @NonNull
  public final WorkCircleGridView gridViewWechatPayeeCode;

  /**
   * The CrmItemView fields are looked up after the grid views and before
   * linearCustomerApprovalFlow, in the order they are declared.
   */
  @NonNull
  public final CrmItemView itemAllPrice;

  @NonNull
  public final CrmItemView itemContact;

  @NonNull
  public final CrmItemView itemCountWeight;

  @NonNull
  public final CrmItemView itemDescription;

  @NonNull
  public final CrmItemView itemEnterprise;

  @NonNull
  public final CrmItemView itemGoodsName;

  @NonNull
  public final CrmItemView itemPhone;

  @NonNull
  public final CrmItemView itemPrice;

  @NonNull
  public final CrmItemView itemProduceDate;

  @NonNull
  public final CrmItemView itemQuestionType;

  @NonNull
  public final CrmItemView itemSpecification;

  @NonNull
  public final CrmItemView itemStores;

  @NonNull
  public final CrmItemView itemSubmitTime;

  @NonNull
  public final CrmItemView itemSubmitter;

  @NonNull
  public final CrmItemView itemUnit;

  @NonNull
  public final CrmItemView itemWechat;

  /**
   * Last id checked in bind, so it can only be reported missing when every view above it was
   * found.
   */
  @NonNull
  public final LinearLayout linearCustomerApprovalFlow;

  /**
   * Performs no checks of its own: the non-null promise on each parameter rests on bind, which
   * never reaches this call if any lookup came back null.
   */
  private ActivityWorderQualityTestingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView approvalRecycle, @NonNull TextView btnSubmit,
      @NonNull ExpandIconView expandCustomerApprovalFlow,
      @NonNull WorkCircleGridView gridViewGoodsCostPic,
      @NonNull WorkCircleGridView gridViewNegativePic,
      @NonNull WorkCircleGridView gridViewPositivePic, @NonNull WorkCircleGridView gridViewProblem,
      @NonNull WorkCircleGridView gridViewProducePic,
      @NonNull WorkCircleGridView gridViewWechatPayeeCode, @NonNull CrmItemView itemAllPrice,
      @NonNull CrmItemView itemContact, @NonNull CrmItemView itemCountWeight,
      @NonNull CrmItemView itemDescription, @NonNull CrmItemView itemEnterprise,
      @NonNull CrmItemView itemGoodsName, @NonNull CrmItemView itemPhone,
      @NonNull CrmItemView itemPrice, @NonNull CrmItemView itemProduceDate,
      @NonNull CrmItemView itemQuestionType, @NonNull CrmItemView itemSpecification,
      @NonNull CrmItemView itemStores, @NonNull CrmItemView itemSubmitTime,
      @NonNull CrmItemView itemSubmitter, @NonNull CrmItemView itemUnit,
      @NonNull CrmItemView itemWechat, @NonNull LinearLayout linearCustomerApprovalFlow) {
    this.rootView = rootView;
    this.approvalRecycle = approvalRecycle;
    this.btnSubmit = btnSubmit;
    this.expandCustomerApprovalFlow = expandCustomerApprovalFlow;
    this.gridViewGoodsCostPic = gridViewGoodsCostPic;
    this.gridViewNegativePic = gridViewNegativePic;
    this.gridViewPositivePic = gridViewPositivePic;
    this.gridViewProblem = gridViewProblem;
    this.gridViewProducePic = gridViewProducePic;
    this.gridViewWechatPayeeCode = gridViewWechatPayeeCode;
    this.itemAllPrice = itemAllPrice;
    this.itemContact = itemContact;
    this.itemCountWeight = itemCountWeight;
    this.itemDescription = itemDescription;
    this.itemEnterprise = itemEnterprise;
    this.itemGoodsName = itemGoodsName;
    this.itemPhone = itemPhone;
    this.itemPrice = itemPrice;
    this.itemProduceDate = itemProduceDate;
    this.itemQuestionType = itemQuestionType;
    this.itemSpecification = itemSpecification;
    this.itemStores = itemStores;
    this.itemSubmitTime = itemSubmitTime;
    this.itemSubmitter = itemSubmitter;
    this.itemUnit = itemUnit;
    this.itemWechat = itemWechat;
    this.linearCustomerApprovalFlow = linearCustomerApprovalFlow;
  }

  /**
   * Returns the same root instance given to bind, so a caller that inflated through this class can
   * hand it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no LayoutParams derived
   * from a container.
   */
  @NonNull
  public static ActivityWorderQualityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorderQualityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: a non-null parent only
    // supplies LayoutParams for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_worder_quality_testing, parent, false);
    // With attachToParent true the parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-view failure leaves the new root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any LinearLayout root that contains these ids, including one inflated elsewhere; on
   * success every field of the result is non-null.
   */
  @NonNull
  public static ActivityWorderQualityTestingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // The block ends either in the return below or in a break, so the lines after it only run when
    // a view was not found.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the id of the view that was
      // just found missing.
      id = R.id.approval_recycle;
      // A view found under this id but of another class fails this assignment with a
      // ClassCastException instead of the missing-view error.
      RecyclerView approvalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (approvalRecycle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval_flow;
      ExpandIconView expandCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.grid_view_goods_cost_pic;
      WorkCircleGridView gridViewGoodsCostPic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGoodsCostPic == null) {
        break missingId;
      }

      id = R.id.grid_view_negative_pic;
      WorkCircleGridView gridViewNegativePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewNegativePic == null) {
        break missingId;
      }

      id = R.id.grid_view_positive_pic;
      WorkCircleGridView gridViewPositivePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPositivePic == null) {
        break missingId;
      }

      id = R.id.grid_view_problem;
      WorkCircleGridView gridViewProblem = ViewBindings.findChildViewById(rootView, id);
      if (gridViewProblem == null) {
        break missingId;
      }

      id = R.id.grid_view_produce_pic;
      WorkCircleGridView gridViewProducePic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewProducePic == null) {
        break missingId;
      }

      id = R.id.grid_view_wechat_payee_code;
      WorkCircleGridView gridViewWechatPayeeCode = ViewBindings.findChildViewById(rootView, id);
      if (gridViewWechatPayeeCode == null) {
        break missingId;
      }

      // Example: if every grid view is present but item_all_price is absent, id becomes
      // R.id.item_all_price, this lookup returns null, and the error names item_all_price without
      // checking any view after it.
      id = R.id.item_all_price;
      CrmItemView itemAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemAllPrice == null) {
        break missingId;
      }

      id = R.id.item_contact;
      CrmItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_count_weight;
      CrmItemView itemCountWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemCountWeight == null) {
        break missingId;
      }

      id = R.id.item_description;
      CrmItemView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_enterprise;
      CrmItemView itemEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterprise == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      CrmItemView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_phone;
      CrmItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_price;
      CrmItemView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_produce_date;
      CrmItemView itemProduceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProduceDate == null) {
        break missingId;
      }

      id = R.id.item_question_type;
      CrmItemView itemQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionType == null) {
        break missingId;
      }

      id = R.id.item_specification;
      CrmItemView itemSpecification = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecification == null) {
        break missingId;
      }

      id = R.id.item_stores;
      CrmItemView itemStores = ViewBindings.findChildViewById(rootView, id);
      if (itemStores == null) {
        break missingId;
      }

      id = R.id.item_submit_time;
      CrmItemView itemSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitTime == null) {
        break missingId;
      }

      id = R.id.item_submitter;
      CrmItemView itemSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitter == null) {
        break missingId;
      }

      id = R.id.item_unit;
      CrmItemView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      CrmItemView itemWechat = ViewBindings.findChildViewById(rootView, id);
      if (itemWechat == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_flow;
      LinearLayout linearCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalFlow == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned a view; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityWorderQualityTestingBinding((LinearLayout) rootView, approvalRecycle,
          btnSubmit, expandCustomerApprovalFlow, gridViewGoodsCostPic, gridViewNegativePic,
          gridViewPositivePic, gridViewProblem, gridViewProducePic, gridViewWechatPayeeCode,
          itemAllPrice, itemContact, itemCountWeight, itemDescription, itemEnterprise, itemGoodsName,
          itemPhone, itemPrice, itemProduceDate, itemQuestionType, itemSpecification, itemStores,
          itemSubmitTime, itemSubmitter, itemUnit, itemWechat, linearCustomerApprovalFlow);
    }
    // getResourceName gives the full name with package, type and entry, so the message ends in
    // something like id/item_phone and points straight at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result; a caller binding a layout
    // that lacks an id gets this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
