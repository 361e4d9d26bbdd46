/*
 * Turns an inflated customer follow record row into a holder of typed references to its
 * thirty-four child views. inflate builds the tree from
 * R.layout.item_crm_customer_follow_record_list, optionally attaches it to a parent, and passes
 * the root to bind. bind looks the children up in order of id name and stops at the first one that
 * is absent, throwing an exception that names it, so a holder is only built with every view
 * present. The root has no named field of its own and is reached only through getRoot.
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
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Every field is final and assigned once in the private constructor; the holder only stores
 * references and sets no text, visibility or listeners itself.
 */
public final class ItemCrmCustomerFollowRecordListBinding implements ViewBinding {
  /**
   * Cast to LinearLayout only when bind builds the holder, after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's FlowLayout, so callers can use its own methods on this reference
   * without casting.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Typed as WorkCircleGridView rather than a platform class, so the lookup in bind must find a
   * view of that class under grid_view_comm_pic.
   */
  @NonNull
  public final WorkCircleGridView gridViewCommPic;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQualified;

  @NonNull
  public final ImageView ivRealOrNot;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llNextCommunication;

  @NonNull
  public final LinearLayout llNextCommunicationContent;

  @NonNull
  public final LinearLayout llRealQualified;

  @NonNull
  public final LinearLayout llSetRealQualified;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
   * supplies both before it shows items.
   */
  @NonNull
  public final RecyclerView rvFollowContent;

  /**
   * Like rvFollowContent, this is found but left without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvNextContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCommTypeName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedNextCommunication;

  @NonNull
  public final TextView tvNextCommunicationContentTitle;

  @NonNull
  public final TextView tvNextCommunicationTimeTime;

  @NonNull
  public final TextView tvNextCommunicationTimeTitle;

  @NonNull
  public final TextView tvNextContent;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvSetNotReal;

  @NonNull
  public final TextView tvSetReal;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvTimeAndDevice;

  /**
   * Private so the only path to an instance is bind, which has already checked all thirty-four
   * lookups for null; the arguments follow the same order as the fields.
   */
  private ItemCrmCustomerFollowRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull WorkCircleGridView gridViewCommPic,
      @NonNull ImageView ivHead, @NonNull ImageView ivQualified, @NonNull ImageView ivRealOrNot,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llClickArea,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llNextCommunication,
      @NonNull LinearLayout llNextCommunicationContent, @NonNull LinearLayout llRealQualified,
      @NonNull LinearLayout llSetRealQualified, @NonNull RecyclerView rvFollowContent,
      @NonNull RecyclerView rvNextContent, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBrandName,
      @NonNull TextView tvCommTypeName, @NonNull TextView tvCompany, @NonNull TextView tvContactName,
      @NonNull TextView tvContent, @NonNull TextView tvFollowContent, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvName, @NonNull TextView tvNeedNextCommunication,
      @NonNull TextView tvNextCommunicationContentTitle,
      @NonNull TextView tvNextCommunicationTimeTime,
      @NonNull TextView tvNextCommunicationTimeTitle, @NonNull TextView tvNextContent,
      @NonNull TextView tvPostName, @NonNull TextView tvSetNotReal, @NonNull TextView tvSetReal,
      @NonNull TextView tvStateName, @NonNull TextView tvTimeAndDevice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.gridViewCommPic = gridViewCommPic;
    this.ivHead = ivHead;
    this.ivQualified = ivQualified;
    this.ivRealOrNot = ivRealOrNot;
    this.llAddress = llAddress;
    this.llClickArea = llClickArea;
    this.llCompany = llCompany;
    this.llNextCommunication = llNextCommunication;
    this.llNextCommunicationContent = llNextCommunicationContent;
    this.llRealQualified = llRealQualified;
    this.llSetRealQualified = llSetRealQualified;
    this.rvFollowContent = rvFollowContent;
    this.rvNextContent = rvNextContent;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBrandName = tvBrandName;
    this.tvCommTypeName = tvCommTypeName;
    this.tvCompany = tvCompany;
    this.tvContactName = tvContactName;
    this.tvContent = tvContent;
    this.tvFollowContent = tvFollowContent;
    this.tvFollowStatus = tvFollowStatus;
    this.tvName = tvName;
    this.tvNeedNextCommunication = tvNeedNextCommunication;
    this.tvNextCommunicationContentTitle = tvNextCommunicationContentTitle;
    this.tvNextCommunicationTimeTime = tvNextCommunicationTimeTime;
    this.tvNextCommunicationTimeTitle = tvNextCommunicationTimeTitle;
    this.tvNextContent = tvNextContent;
    this.tvPostName = tvPostName;
    this.tvSetNotReal = tvSetNotReal;
    this.tvSetReal = tvSetReal;
    this.tvStateName = tvStateName;
    this.tvTimeAndDevice = tvTimeAndDevice;
  }

  /**
   * Returns the LinearLayout cast from the view given to bind, which is the only access to the
   * row's root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmCustomerFollowRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then carries no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmCustomerFollowRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true: the parent only serves the inflater
    // for layout params, and attaching happens separately.
    View root = inflater.inflate(R.layout.item_crm_customer_follow_record_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws while the row is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmCustomerFollowRecordListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a failed lookup can be reported by name.
    int id;
    // Each null lookup jumps out of this labeled block, skipping the return below and reaching the
    // throw with id naming the view that failed.
    missingId: {
      // Lookups run in order of id name, so the error reports the first absent id in that order.
      id = R.id.flow_layout;
      // findChildViewById takes its result type from the variable, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-id message.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.grid_view_comm_pic;
      WorkCircleGridView gridViewCommPic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewCommPic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qualified;
      ImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      id = R.id.iv_real_or_not;
      ImageView ivRealOrNot = ViewBindings.findChildViewById(rootView, id);
      if (ivRealOrNot == null) {
        break missingId;
      }

      // No LinearLayout in this row is taken from the root by a cast; each one is found by its own
      // id.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_next_communication;
      LinearLayout llNextCommunication = ViewBindings.findChildViewById(rootView, id);
      if (llNextCommunication == null) {
        break missingId;
      }

      id = R.id.ll_next_communication_content;
      LinearLayout llNextCommunicationContent = ViewBindings.findChildViewById(rootView, id);
      if (llNextCommunicationContent == null) {
        break missingId;
      }

      id = R.id.ll_real_qualified;
      LinearLayout llRealQualified = ViewBindings.findChildViewById(rootView, id);
      if (llRealQualified == null) {
        break missingId;
      }

      id = R.id.ll_set_real_qualified;
      LinearLayout llSetRealQualified = ViewBindings.findChildViewById(rootView, id);
      if (llSetRealQualified == null) {
        break missingId;
      }

      // A missing RecyclerView stops the bind at this point, so the twenty text-view ids after it
      // are never checked.
      id = R.id.rv_follow_content;
      RecyclerView rvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowContent == null) {
        break missingId;
      }

      id = R.id.rv_next_content;
      RecyclerView rvNextContent = ViewBindings.findChildViewById(rootView, id);
      if (rvNextContent == null) {
        break missingId;
      }

      // Twenty text lookups follow; a failure among them still discards the fourteen views already
      // found, since nothing is stored until the constructor runs.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_comm_type_name;
      TextView tvCommTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommTypeName == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_content;
      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_next_communication;
      TextView tvNeedNextCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedNextCommunication == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_content_title;
      TextView tvNextCommunicationContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_time_time;
      TextView tvNextCommunicationTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_next_communication_time_title;
      TextView tvNextCommunicationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCommunicationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_content;
      TextView tvNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextContent == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_set_not_real;
      TextView tvSetNotReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotReal == null) {
        break missingId;
      }

      id = R.id.tv_set_real;
      TextView tvSetReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReal == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return means all thirty-four children were found.
      id = R.id.tv_time_and_device;
      TextView tvTimeAndDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndDevice == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException only after every id has been found; if an id is also missing, the
      // missing-id exception is thrown first.
      return new ItemCrmCustomerFollowRecordListBinding((LinearLayout) rootView, flowLayout,
          gridViewCommPic, ivHead, ivQualified, ivRealOrNot, llAddress, llClickArea, llCompany,
          llNextCommunication, llNextCommunicationContent, llRealQualified, llSetRealQualified,
          rvFollowContent, rvNextContent, tvAddress, tvAddressTitle, tvBrandName, tvCommTypeName,
          tvCompany, tvContactName, tvContent, tvFollowContent, tvFollowStatus, tvName,
          tvNeedNextCommunication, tvNextCommunicationContentTitle, tvNextCommunicationTimeTime,
          tvNextCommunicationTimeTitle, tvNextContent, tvPostName, tvSetNotReal, tvSetReal,
          tvStateName, tvTimeAndDevice);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing tv_set_real, after the thirty-one earlier lookups succeeded, gives a message ending
    // in that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
