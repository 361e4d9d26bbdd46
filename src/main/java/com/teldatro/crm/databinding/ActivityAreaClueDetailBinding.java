/*
 * Binds the views of the activity_area_clue_detail layout to typed, final fields, so callers reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child by its resource id in a fixed order and hands them all
 * to the private constructor only when every one is present. The first absent id stops the process
 * with a NullPointerException that names that id. The resulting object keeps no other state and
 * does no work beyond holding these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder for the layout's root LinearLayout and forty-seven named children. Instances
 * can only be obtained through bind, either directly or via inflate.
 */
public final class ActivityAreaClueDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind requires it
   * to be a LinearLayout, because the last step casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching snake_case id, here
   * cl_title. The declared type must match the view class in the layout, because the assignment in
   * bind fails with a ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllot;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llClueOtherDetail;

  @NonNull
  public final LinearLayout llCommunicateRecord;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llOperationRecord;

  @NonNull
  public final LinearLayout llSaleRecordTitle;

  @NonNull
  public final LinearLayout llSpy;

  @NonNull
  public final LinearLayout llSpyUpdateTop;

  /**
   * This field, rcyContractList, recyclerview and rvSpyList are separate RecyclerView instances
   * under separate ids. Each one is bound independently.
   */
  @NonNull
  public final RecyclerView rcyContractList;

  @NonNull
  public final RecyclerView rcyOperationRecordList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContract;

  @NonNull
  public final RelativeLayout rlSaleRecordList;

  @NonNull
  public final RelativeLayout rlSpy;

  @NonNull
  public final RecyclerView rvSpyList;

  /**
   * Typed as the SmartRefreshLayout class from the smart refresh library, so the view at
   * smart_refresh_layout must be of that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * spyStateView and stateView are two distinct StateView instances found under different ids.
   */
  @NonNull
  public final StateView spyStateView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvClueLevel;

  @NonNull
  public final TextView tvClueSource;

  @NonNull
  public final TextView tvClueType;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNeed;

  @NonNull
  public final TextView tvDict;

  @NonNull
  public final TextView tvGetCustomerTime;

  @NonNull
  public final TextView tvGetPerson;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvItemCommunicationModify;

  @NonNull
  public final TextView tvMarketActivityName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSpyMsgCount;

  @NonNull
  public final TextView tvSpyUpdateFrequency;

  @NonNull
  public final TextView tvSpyUpdateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalShopCount;

  /**
   * view1 through view5 come from the ids view_1 through view_5 and are typed only as View, so any
   * view class at those ids satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewSpyLine;

  /**
   * Private so that instances come only from bind, which passes every reference already checked
   * for null. The parameter order must stay in step with the argument list at the end of bind.
   * Many parameters share a type, so a swap would still compile and silently bind the wrong views.
   */
  private ActivityAreaClueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llAllot,
      @NonNull LinearLayout llClaim, @NonNull LinearLayout llClueOtherDetail,
      @NonNull LinearLayout llCommunicateRecord, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llDetailInfo, @NonNull LinearLayout llOperationRecord,
      @NonNull LinearLayout llSaleRecordTitle, @NonNull LinearLayout llSpy,
      @NonNull LinearLayout llSpyUpdateTop, @NonNull RecyclerView rcyContractList,
      @NonNull RecyclerView rcyOperationRecordList, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlContract, @NonNull RelativeLayout rlSaleRecordList,
      @NonNull RelativeLayout rlSpy, @NonNull RecyclerView rvSpyList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView spyStateView,
      @NonNull StateView stateView, @NonNull TextView tvBrand, @NonNull TextView tvClueLevel,
      @NonNull TextView tvClueSource, @NonNull TextView tvClueType, @NonNull TextView tvCreator,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNeed,
      @NonNull TextView tvDict, @NonNull TextView tvGetCustomerTime,
      @NonNull TextView tvGetPerson, @NonNull TextView tvIndustry,
      @NonNull TextView tvItemCommunicationModify, @NonNull TextView tvMarketActivityName,
      @NonNull TextView tvNote, @NonNull TextView tvSpyMsgCount,
      @NonNull TextView tvSpyUpdateFrequency, @NonNull TextView tvSpyUpdateTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalShopCount, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View viewSpyLine) {
    // The fields are final, so these references cannot change after construction.
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llAllot = llAllot;
    this.llClaim = llClaim;
    this.llClueOtherDetail = llClueOtherDetail;
    this.llCommunicateRecord = llCommunicateRecord;
    this.llContract = llContract;
    this.llDetailInfo = llDetailInfo;
    this.llOperationRecord = llOperationRecord;
    this.llSaleRecordTitle = llSaleRecordTitle;
    this.llSpy = llSpy;
    this.llSpyUpdateTop = llSpyUpdateTop;
    this.rcyContractList = rcyContractList;
    this.rcyOperationRecordList = rcyOperationRecordList;
    this.recyclerview = recyclerview;
    this.rlContract = rlContract;
    this.rlSaleRecordList = rlSaleRecordList;
    this.rlSpy = rlSpy;
    this.rvSpyList = rvSpyList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spyStateView = spyStateView;
    this.stateView = stateView;
    this.tvBrand = tvBrand;
    this.tvClueLevel = tvClueLevel;
    this.tvClueSource = tvClueSource;
    this.tvClueType = tvClueType;
    this.tvCreator = tvCreator;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNeed = tvCustomerNeed;
    this.tvDict = tvDict;
    this.tvGetCustomerTime = tvGetCustomerTime;
    this.tvGetPerson = tvGetPerson;
    this.tvIndustry = tvIndustry;
    this.tvItemCommunicationModify = tvItemCommunicationModify;
    this.tvMarketActivityName = tvMarketActivityName;
    this.tvNote = tvNote;
    this.tvSpyMsgCount = tvSpyMsgCount;
    this.tvSpyUpdateFrequency = tvSpyUpdateFrequency;
    this.tvSpyUpdateTime = tvSpyUpdateTime;
    this.tvTitle = tvTitle;
    this.tvTotalShopCount = tvTotalShopCount;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewSpyLine = viewSpyLine;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root stands alone until the
   * caller places it somewhere.
   */
  @NonNull
  public static ActivityAreaClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // for the root. This makes the inflater return the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_area_clue_detail, parent, false);
    // The root is added as the parent's last child before binding, so a missing child still throws
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view check.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. Every child listed below must be present under it,
   * and the root itself must be the layout's LinearLayout.
   */
  @NonNull
  public static ActivityAreaClueDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id naming the
    // view that was not found. Falling through to the return inside the block is the only way to
    // succeed.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_allot;
      LinearLayout llAllot = ViewBindings.findChildViewById(rootView, id);
      if (llAllot == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = ViewBindings.findChildViewById(rootView, id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.ll_clue_other_detail;
      LinearLayout llClueOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (llClueOtherDetail == null) {
        break missingId;
      }

      id = R.id.ll_communicate_record;
      LinearLayout llCommunicateRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCommunicateRecord == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_operation_record;
      LinearLayout llOperationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOperationRecord == null) {
        break missingId;
      }

      id = R.id.ll_sale_record_title;
      LinearLayout llSaleRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSaleRecordTitle == null) {
        break missingId;
      }

      id = R.id.ll_spy;
      LinearLayout llSpy = ViewBindings.findChildViewById(rootView, id);
      if (llSpy == null) {
        break missingId;
      }

      id = R.id.ll_spy_update_top;
      LinearLayout llSpyUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (llSpyUpdateTop == null) {
        break missingId;
      }

      id = R.id.rcy_contract_list;
      RecyclerView rcyContractList = ViewBindings.findChildViewById(rootView, id);
      if (rcyContractList == null) {
        break missingId;
      }

      id = R.id.rcy_operation_record_list;
      RecyclerView rcyOperationRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rcyOperationRecordList == null) {
        break missingId;
      }

      // This id has no prefix, unlike rcy_contract_list and rcy_operation_record_list above and
      // rv_spy_list below.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_contract;
      RelativeLayout rlContract = ViewBindings.findChildViewById(rootView, id);
      if (rlContract == null) {
        break missingId;
      }

      id = R.id.rl_sale_record_list;
      RelativeLayout rlSaleRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleRecordList == null) {
        break missingId;
      }

      id = R.id.rl_spy;
      RelativeLayout rlSpy = ViewBindings.findChildViewById(rootView, id);
      if (rlSpy == null) {
        break missingId;
      }

      id = R.id.rv_spy_list;
      RecyclerView rvSpyList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpyList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.spy_state_view;
      StateView spyStateView = ViewBindings.findChildViewById(rootView, id);
      if (spyStateView == null) {
        break missingId;
      }

      // This id is spelled stateView in camel case, unlike the snake_case ids around it. Renaming
      // it in the layout to match the others would make this lookup fail.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // For example, if the layout has no tv_brand view, all earlier lookups succeed and id is
      // left at R.id.tv_brand. The block is then exited, and the error reads "Missing required
      // view with ID:" followed by the full resource name of tv_brand.
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_clue_level;
      TextView tvClueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvClueLevel == null) {
        break missingId;
      }

      id = R.id.tv_clue_source;
      TextView tvClueSource = ViewBindings.findChildViewById(rootView, id);
      if (tvClueSource == null) {
        break missingId;
      }

      id = R.id.tv_clue_type;
      TextView tvClueType = ViewBindings.findChildViewById(rootView, id);
      if (tvClueType == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_need;
      TextView tvCustomerNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNeed == null) {
        break missingId;
      }

      id = R.id.tv_dict;
      TextView tvDict = ViewBindings.findChildViewById(rootView, id);
      if (tvDict == null) {
        break missingId;
      }

      id = R.id.tv_get_customer_time;
      TextView tvGetCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCustomerTime == null) {
        break missingId;
      }

      id = R.id.tv_get_person;
      TextView tvGetPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPerson == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_item_communication_modify;
      TextView tvItemCommunicationModify = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommunicationModify == null) {
        break missingId;
      }

      id = R.id.tv_market_activity_name;
      TextView tvMarketActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketActivityName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_spy_msg_count;
      TextView tvSpyMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_spy_update_frequency;
      TextView tvSpyUpdateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyUpdateFrequency == null) {
        break missingId;
      }

      id = R.id.tv_spy_update_time;
      TextView tvSpyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_shop_count;
      TextView tvTotalShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShopCount == null) {
        break missingId;
      }

      // The ids contain an underscore before the digit (view_1), while the fields drop it (view1).
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required child was found.
      id = R.id.view_spy_line;
      View viewSpyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpyLine == null) {
        break missingId;
      }

      // The root's type is only checked here. A root of another type that still contains every
      // child passes all the lookups, then fails with a ClassCastException rather than the
      // missing-view error.
      return new ActivityAreaClueDetailBinding((LinearLayout) rootView, clTitle, ivBack, llAllot,
          llClaim, llClueOtherDetail, llCommunicateRecord, llContract, llDetailInfo,
          llOperationRecord, llSaleRecordTitle, llSpy, llSpyUpdateTop, rcyContractList,
          rcyOperationRecordList, recyclerview, rlContract, rlSaleRecordList, rlSpy, rvSpyList,
          smartRefreshLayout, spyStateView, stateView, tvBrand, tvClueLevel, tvClueSource,
          tvClueType, tvCreator, tvCustomerName, tvCustomerNeed, tvDict, tvGetCustomerTime,
          tvGetPerson, tvIndustry, tvItemCommunicationModify, tvMarketActivityName, tvNote,
          tvSpyMsgCount, tvSpyUpdateFrequency, tvSpyUpdateTime, tvTitle, tvTotalShopCount, view1,
          view2, view3, view4, view5, viewSpyLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is what the
    // message shows. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches callers of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
