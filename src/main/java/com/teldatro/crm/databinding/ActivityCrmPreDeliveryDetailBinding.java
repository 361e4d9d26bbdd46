/*
 * Gives typed access to the views of the pre-delivery detail screen layout, whose top view is a
 * RelativeLayout. A caller either inflates the layout through one of the two inflate overloads or
 * hands an existing view to bind, and both routes end in bind. bind finds each of the thirty-eight
 * child views by resource id and passes them to the private constructor. The resulting object
 * holds the root plus one final field per child, so callers read views directly instead of
 * searching the tree again. If any id has no matching view under the root, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.DrawableTextView;
import com.teldatro.widget.ExpandIconView;
import com.shuyu.textutillib.RichEditText;

/**
 * Instances come only from bind, which guarantees that every field below refers to a view found in
 * one inflated tree. The class is final and has no setters, so these references never change after
 * construction.
 */
public final class ActivityCrmPreDeliveryDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under approval_recycle; like every public view field here, it is assigned once in the
   * constructor and is non-null whenever the object exists.
   */
  @NonNull
  public final RecyclerView approvalRecycle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSubmitAgain;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final DrawableTextView dtvAgree;

  @NonNull
  public final RichEditText edtComment;

  @NonNull
  public final ExpandIconView expandCustomerApprovalFlow;

  /**
   * The fields from here through itemWarranty are all CrmItemView, found by ids starting with
   * item_, and are declared in the same order bind checks them.
   */
  @NonNull
  public final CrmItemView itemApplyNo;

  @NonNull
  public final CrmItemView itemBrandName;

  @NonNull
  public final CrmItemView itemContractNum;

  @NonNull
  public final CrmItemView itemContractSource;

  @NonNull
  public final CrmItemView itemCreateTime;

  @NonNull
  public final CrmItemView itemCreateTime2;

  @NonNull
  public final CrmItemView itemCreator;

  @NonNull
  public final CrmItemView itemCreator2;

  @NonNull
  public final CrmItemView itemDeliveryTotalAmountOfArrearage;

  @NonNull
  public final CrmItemView itemFirstPartyName;

  @NonNull
  public final CrmItemView itemFirstPartyRepresentative;

  @NonNull
  public final CrmItemView itemPayType;

  @NonNull
  public final CrmItemView itemReason;

  @NonNull
  public final CrmItemView itemReturnedMoneyDate;

  @NonNull
  public final CrmItemView itemSaleMan;

  @NonNull
  public final CrmItemView itemShopNum;

  @NonNull
  public final CrmItemView itemSignTime;

  @NonNull
  public final CrmItemView itemStoreName;

  @NonNull
  public final CrmItemView itemWarranty;

  /**
   * Found under iv_back; the remaining fields keep the alphabetical order of their ids, which is
   * also the lookup order in bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearCustomerApprovalFlow;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearReject;

  @NonNull
  public final LinearLayout llCommentAndHandle;

  @NonNull
  public final LinearLayout llSubmitAgain;

  @NonNull
  public final MultiFilesSelectView multiFileSelectComment;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvMaxFileCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument order in bind exactly, because many parameters share a type and
   * a swap would still compile.
   */
  private ActivityCrmPreDeliveryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView approvalRecycle, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnSubmitAgain, @NonNull LinearLayout clTitle,
      @NonNull DrawableTextView dtvAgree, @NonNull RichEditText edtComment,
      @NonNull ExpandIconView expandCustomerApprovalFlow, @NonNull CrmItemView itemApplyNo,
      @NonNull CrmItemView itemBrandName, @NonNull CrmItemView itemContractNum,
      @NonNull CrmItemView itemContractSource, @NonNull CrmItemView itemCreateTime,
      @NonNull CrmItemView itemCreateTime2, @NonNull CrmItemView itemCreator,
      @NonNull CrmItemView itemCreator2,
      @NonNull CrmItemView itemDeliveryTotalAmountOfArrearage,
      @NonNull CrmItemView itemFirstPartyName,
      @NonNull CrmItemView itemFirstPartyRepresentative, @NonNull CrmItemView itemPayType,
      @NonNull CrmItemView itemReason, @NonNull CrmItemView itemReturnedMoneyDate,
      @NonNull CrmItemView itemSaleMan, @NonNull CrmItemView itemShopNum,
      @NonNull CrmItemView itemSignTime, @NonNull CrmItemView itemStoreName,
      @NonNull CrmItemView itemWarranty, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearAgree, @NonNull LinearLayout linearCustomerApprovalFlow,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearReject,
      @NonNull LinearLayout llCommentAndHandle, @NonNull LinearLayout llSubmitAgain,
      @NonNull MultiFilesSelectView multiFileSelectComment, @NonNull NestedScrollView nsvMain,
      @NonNull TextView tvAddFile, @NonNull TextView tvMaxFileCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.approvalRecycle = approvalRecycle;
    this.bottomLayout = bottomLayout;
    this.btnSubmitAgain = btnSubmitAgain;
    this.clTitle = clTitle;
    this.dtvAgree = dtvAgree;
    this.edtComment = edtComment;
    this.expandCustomerApprovalFlow = expandCustomerApprovalFlow;
    this.itemApplyNo = itemApplyNo;
    this.itemBrandName = itemBrandName;
    this.itemContractNum = itemContractNum;
    this.itemContractSource = itemContractSource;
    this.itemCreateTime = itemCreateTime;
    this.itemCreateTime2 = itemCreateTime2;
    this.itemCreator = itemCreator;
    this.itemCreator2 = itemCreator2;
    this.itemDeliveryTotalAmountOfArrearage = itemDeliveryTotalAmountOfArrearage;
    this.itemFirstPartyName = itemFirstPartyName;
    this.itemFirstPartyRepresentative = itemFirstPartyRepresentative;
    this.itemPayType = itemPayType;
    this.itemReason = itemReason;
    this.itemReturnedMoneyDate = itemReturnedMoneyDate;
    this.itemSaleMan = itemSaleMan;
    this.itemShopNum = itemShopNum;
    this.itemSignTime = itemSignTime;
    this.itemStoreName = itemStoreName;
    this.itemWarranty = itemWarranty;
    this.ivBack = ivBack;
    this.linearAgree = linearAgree;
    this.linearCustomerApprovalFlow = linearCustomerApprovalFlow;
    this.linearMore = linearMore;
    this.linearReject = linearReject;
    this.llCommentAndHandle = llCommentAndHandle;
    this.llSubmitAgain = llSubmitAgain;
    this.multiFileSelectComment = multiFileSelectComment;
    this.nsvMain = nsvMain;
    this.tvAddFile = tvAddFile;
    this.tvMaxFileCount = tvMaxFileCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's top view narrowed to RelativeLayout; it is the same object bind received,
   * not a copy or a lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params have no
   * container to resolve against; this is the same as calling the three-argument overload with
   * null and false.
   */
  @NonNull
  public static ActivityCrmPreDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root, and always
   * inflates with attachToRoot false. With true, the inflater would return parent instead of the
   * inflated view, and bind would then search and cast the wrong view. Attaching is done
   * separately with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCrmPreDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_pre_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the inflated root stays attached
    // to parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityCrmPreDeliveryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with
    // break. Control cannot fall off the end of the block, because its last statement returns.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if both bottom_layout and tv_title are absent, the break happens at bottom_layout
      // and only that id is reported.
      id = R.id.approval_recycle;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; that null is the only thing that triggers the break.
      RecyclerView approvalRecycle = ViewBindings.findChildViewById(rootView, id);
      if (approvalRecycle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit_again;
      TextView btnSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAgain == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dtv_agree;
      DrawableTextView dtvAgree = ViewBindings.findChildViewById(rootView, id);
      if (dtvAgree == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      RichEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.expand_customer_approval_flow;
      ExpandIconView expandCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (expandCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.item_apply_no;
      CrmItemView itemApplyNo = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyNo == null) {
        break missingId;
      }

      id = R.id.item_brand_name;
      CrmItemView itemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (itemBrandName == null) {
        break missingId;
      }

      id = R.id.item_contract_num;
      CrmItemView itemContractNum = ViewBindings.findChildViewById(rootView, id);
      if (itemContractNum == null) {
        break missingId;
      }

      id = R.id.item_contract_source;
      CrmItemView itemContractSource = ViewBindings.findChildViewById(rootView, id);
      if (itemContractSource == null) {
        break missingId;
      }

      id = R.id.item_create_time;
      CrmItemView itemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateTime == null) {
        break missingId;
      }

      id = R.id.item_create_time2;
      CrmItemView itemCreateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateTime2 == null) {
        break missingId;
      }

      id = R.id.item_creator;
      CrmItemView itemCreator = ViewBindings.findChildViewById(rootView, id);
      if (itemCreator == null) {
        break missingId;
      }

      id = R.id.item_creator2;
      CrmItemView itemCreator2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCreator2 == null) {
        break missingId;
      }

      // The long item_ lookups work exactly like the short ones; each one's result stays in a
      // local until the constructor call, so nothing is stored if a later lookup fails.
      id = R.id.item_delivery_total_amount_of_arrearage;
      CrmItemView itemDeliveryTotalAmountOfArrearage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTotalAmountOfArrearage == null) {
        break missingId;
      }

      id = R.id.item_first_party_name;
      CrmItemView itemFirstPartyName = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstPartyName == null) {
        break missingId;
      }

      id = R.id.item_first_party_representative;
      CrmItemView itemFirstPartyRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstPartyRepresentative == null) {
        break missingId;
      }

      id = R.id.item_pay_type;
      CrmItemView itemPayType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayType == null) {
        break missingId;
      }

      id = R.id.item_reason;
      CrmItemView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      id = R.id.item_returned_money_date;
      CrmItemView itemReturnedMoneyDate = ViewBindings.findChildViewById(rootView, id);
      if (itemReturnedMoneyDate == null) {
        break missingId;
      }

      id = R.id.item_sale_man;
      CrmItemView itemSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (itemSaleMan == null) {
        break missingId;
      }

      id = R.id.item_shop_num;
      CrmItemView itemShopNum = ViewBindings.findChildViewById(rootView, id);
      if (itemShopNum == null) {
        break missingId;
      }

      id = R.id.item_sign_time;
      CrmItemView itemSignTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSignTime == null) {
        break missingId;
      }

      id = R.id.item_store_name;
      CrmItemView itemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreName == null) {
        break missingId;
      }

      id = R.id.item_warranty;
      CrmItemView itemWarranty = ViewBindings.findChildViewById(rootView, id);
      if (itemWarranty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_agree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.linear_customer_approval_flow;
      LinearLayout linearCustomerApprovalFlow = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerApprovalFlow == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_reject;
      LinearLayout linearReject = ViewBindings.findChildViewById(rootView, id);
      if (linearReject == null) {
        break missingId;
      }

      id = R.id.ll_comment_and_handle;
      LinearLayout llCommentAndHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAndHandle == null) {
        break missingId;
      }

      id = R.id.ll_submit_again;
      LinearLayout llSubmitAgain = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAgain == null) {
        break missingId;
      }

      // multi_file_select_comment belongs to the same required set; an optional view would need a
      // null-tolerant field instead of this break.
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

      id = R.id.tv_add_file;
      TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_max_file_count;
      TextView tvMaxFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFileCount == null) {
        break missingId;
      }

      // tv_title is the last check; reaching the constructor call below means all thirty-eight
      // lookups returned non-null views.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout. Binding any other view type
      // fails here with a ClassCastException, even if it contains every id, instead of reaching
      // the NullPointerException below.
      return new ActivityCrmPreDeliveryDetailBinding((RelativeLayout) rootView, approvalRecycle,
          bottomLayout, btnSubmitAgain, clTitle, dtvAgree, edtComment, expandCustomerApprovalFlow,
          itemApplyNo, itemBrandName, itemContractNum, itemContractSource, itemCreateTime,
          itemCreateTime2, itemCreator, itemCreator2, itemDeliveryTotalAmountOfArrearage,
          itemFirstPartyName, itemFirstPartyRepresentative, itemPayType, itemReason,
          itemReturnedMoneyDate, itemSaleMan, itemShopNum, itemSignTime, itemStoreName, itemWarranty,
          ivBack, linearAgree, linearCustomerApprovalFlow, linearMore, linearReject,
          llCommentAndHandle, llSubmitAgain, multiFileSelectComment, nsvMain, tvAddFile,
          tvMaxFileCount, tvTitle);
    }
    // Reached only through a break, so id is the first lookup that failed. getResourceName turns
    // the numeric id into its full package:type/name form, so a missing tv_title is reported with
    // a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view and need no null checks on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
