/*
 * Binds the activity_clue_detail layout to typed view references. The inflate overloads build the
 * view tree from the layout resource and then call bind. bind can also be called directly on a
 * tree that already exists. It looks up 100 child views by ID under a LinearLayout root and stores
 * them in public final fields through the private constructor. Lookups run one at a time in a
 * fixed order, and the first ID not found stops the search with a NullPointerException naming that
 * resource. Once built, the object holds no state beyond these references, and getRoot returns the
 * root it was bound to.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout. Every field below is assigned once in the constructor and never changes, so an instance
 * stays tied to the one view tree it was built from.
 */
public final class ActivityClueDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout's root element has to be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout despite its prefix, so whatever carries the cl_title ID must be a
   * LinearLayout or a subclass. The same holds for every public field here: the only constructor
   * is private and is called only after bind has null-checked each view, so none of these fields
   * is ever null on an instance that exists.
   */
  @NonNull
  public final LinearLayout clTitle;

  /**
   * ivAddContract, ivBack and ivStar are the only ImageView fields. bind fetches them right after
   * cl_title, in the order they are declared here.
   */
  @NonNull
  public final ImageView ivAddContract;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStar;

  /**
   * llAllot through llTabTop are 24 LinearLayout references. Each field name is the camelCase form
   * of its snake_case ID, for instance ll_bottom_operate becomes llBottomOperate. The lookups in
   * bind follow the same alphabetical order of IDs used for the declarations.
   */
  @NonNull
  public final LinearLayout llAllot;

  @NonNull
  public final LinearLayout llBottomOperate;

  @NonNull
  public final LinearLayout llClueStage;

  @NonNull
  public final LinearLayout llCommunicateRecord;

  /**
   * llCommunicateRecord and llCommunicateRecordTop come from two distinct IDs. Several fields come
   * in such plain and Top pairs, and each member of a pair is a separate view that bind must find
   * on its own.
   */
  @NonNull
  public final LinearLayout llCommunicateRecordTop;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llContractTop;

  @NonNull
  public final LinearLayout llDetailInfo;

  @NonNull
  public final LinearLayout llDetailInfoTop;

  @NonNull
  public final LinearLayout llDetailTop;

  @NonNull
  public final LinearLayout llFinishOrder;

  @NonNull
  public final LinearLayout llLoadingLayout;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOperationRecord;

  @NonNull
  public final LinearLayout llOperationRecordTop;

  @NonNull
  public final LinearLayout llOpportunityConfirm;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSaleRecordTitle;

  @NonNull
  public final LinearLayout llSpy;

  @NonNull
  public final LinearLayout llSpyTop;

  @NonNull
  public final LinearLayout llSpyUpdateTop;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llTabTop;

  /**
   * Four RadioButton references. bind only fetches them, so any grouping or checked state comes
   * from the layout and from the calling code, not from this class.
   */
  @NonNull
  public final RadioButton rbDecisionMakerNo;

  @NonNull
  public final RadioButton rbDecisionMakerYes;

  @NonNull
  public final RadioButton rbLoseOrder;

  @NonNull
  public final RadioButton rbWinOrder;

  /**
   * rcyContractList, rcyOperationRecordList, recyclerview and rvSpyList are four separate
   * RecyclerView lookups with mixed prefixes. No adapter or layout manager is attached here; that
   * is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcyContractList;

  @NonNull
  public final RecyclerView rcyOperationRecordList;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Three RelativeLayout references from rl_contract, rl_sale_record_list and rl_spy. The layout
   * must use RelativeLayout or a subclass at each of these IDs.
   */
  @NonNull
  public final RelativeLayout rlContract;

  @NonNull
  public final RelativeLayout rlSaleRecordList;

  @NonNull
  public final RelativeLayout rlSpy;

  @NonNull
  public final RecyclerView rvSpyList;

  /**
   * scrollMain is the androidx NestedScrollView, while slClueOtherDetail is a platform ScrollView.
   * The layout must use those exact classes or subclasses for the typed lookups in bind to
   * succeed.
   */
  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final ScrollView slClueOtherDetail;

  /**
   * Refresh container from the com.scwang.smart.refresh library. Like the other views it is only
   * fetched here, and headers, footers and refresh listeners are left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * spyStateView is bound from spy_state_view, but stateView is bound from an ID spelled
   * stateView. Since field names follow their IDs, these two StateView fields differ in how their
   * IDs are written.
   */
  @NonNull
  public final StateView spyStateView;

  @NonNull
  public final StateView stateView;

  /**
   * 45 TextView references run from tvAddSaleRecord to tvTotalShopCount. bind fetches them in this
   * order, so if several are missing from the layout, only the first of them in this order is
   * named in the exception.
   */
  @NonNull
  public final TextView tvAddSaleRecord;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandTop;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvBuyDateRange;

  @NonNull
  public final TextView tvClueLevel;

  @NonNull
  public final TextView tvClueModify;

  @NonNull
  public final TextView tvClueSource;

  @NonNull
  public final TextView tvClueSummary;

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
  public final TextView tvEditStage;

  @NonNull
  public final TextView tvGetCustomerTime;

  @NonNull
  public final TextView tvGetPerson;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvIndustryTop;

  @NonNull
  public final TextView tvItemCommunicationModify;

  @NonNull
  public final TextView tvMarketActivityName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOperationDate;

  @NonNull
  public final TextView tvProvinces;

  @NonNull
  public final TextView tvResponsibilityPerson;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvSpyMsgCount;

  /**
   * Separate from tvSpyMsgCount and bound from tv_spy_msg_count1. The two IDs differ only by the
   * trailing 1, and each lookup must find its own view.
   */
  @NonNull
  public final TextView tvSpyMsgCount1;

  @NonNull
  public final TextView tvSpyUpdateFrequency;

  @NonNull
  public final TextView tvSpyUpdateTime;

  /**
   * tvStage1Point to tvStage5Str form five numbered pairs bound from tv_stage_N_point and
   * tv_stage_N_str. They are distinct fields rather than an array, so code that steps through them
   * by number has to name each one.
   */
  @NonNull
  public final TextView tvStage1Point;

  @NonNull
  public final TextView tvStage1Str;

  @NonNull
  public final TextView tvStage2Point;

  @NonNull
  public final TextView tvStage2Str;

  @NonNull
  public final TextView tvStage3Point;

  @NonNull
  public final TextView tvStage3Str;

  @NonNull
  public final TextView tvStage4Point;

  @NonNull
  public final TextView tvStage4Str;

  @NonNull
  public final TextView tvStage5Point;

  @NonNull
  public final TextView tvStage5Str;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTaxpayerNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalShopCount;

  /**
   * view1 through view5Top are plain View references bound from view_N and view_N_top, and
   * viewSpyLine completes the 11 fields typed as View. Because of that type, any view class placed
   * at these IDs passes the assignment in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view1Top;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2Top;

  @NonNull
  public final View view3;

  @NonNull
  public final View view3Top;

  @NonNull
  public final View view4;

  @NonNull
  public final View view4Top;

  @NonNull
  public final View view5;

  @NonNull
  public final View view5Top;

  @NonNull
  public final View viewSpyLine;

  /**
   * Private, so bind is the only way to get an instance, and this constructor only stores what
   * bind already checked for null. The parameter order must match the argument list in bind's
   * return statement. Many neighbours share a type, so swapping two of them would still compile
   * but wire fields to the wrong views.
   */
  private ActivityClueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivAddContract,
      @NonNull ImageView ivBack, @NonNull ImageView ivStar, @NonNull LinearLayout llAllot,
      @NonNull LinearLayout llBottomOperate, @NonNull LinearLayout llClueStage,
      @NonNull LinearLayout llCommunicateRecord, @NonNull LinearLayout llCommunicateRecordTop,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llContractTop,
      @NonNull LinearLayout llDetailInfo, @NonNull LinearLayout llDetailInfoTop,
      @NonNull LinearLayout llDetailTop, @NonNull LinearLayout llFinishOrder,
      @NonNull LinearLayout llLoadingLayout, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOperationRecord, @NonNull LinearLayout llOperationRecordTop,
      @NonNull LinearLayout llOpportunityConfirm, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout llSaleRecordTitle,
      @NonNull LinearLayout llSpy, @NonNull LinearLayout llSpyTop,
      @NonNull LinearLayout llSpyUpdateTop, @NonNull LinearLayout llStar,
      @NonNull LinearLayout llTabTop, @NonNull RadioButton rbDecisionMakerNo,
      @NonNull RadioButton rbDecisionMakerYes, @NonNull RadioButton rbLoseOrder,
      @NonNull RadioButton rbWinOrder, @NonNull RecyclerView rcyContractList,
      @NonNull RecyclerView rcyOperationRecordList, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlContract, @NonNull RelativeLayout rlSaleRecordList,
      @NonNull RelativeLayout rlSpy, @NonNull RecyclerView rvSpyList,
      @NonNull NestedScrollView scrollMain, @NonNull ScrollView slClueOtherDetail,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView spyStateView,
      @NonNull StateView stateView, @NonNull TextView tvAddSaleRecord, @NonNull TextView tvBrand,
      @NonNull TextView tvBrandTop, @NonNull TextView tvBudget, @NonNull TextView tvBuyDateRange,
      @NonNull TextView tvClueLevel, @NonNull TextView tvClueModify, @NonNull TextView tvClueSource,
      @NonNull TextView tvClueSummary, @NonNull TextView tvClueType, @NonNull TextView tvCreator,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNeed, @NonNull TextView tvDict,
      @NonNull TextView tvEditStage, @NonNull TextView tvGetCustomerTime,
      @NonNull TextView tvGetPerson, @NonNull TextView tvIndustry, @NonNull TextView tvIndustryTop,
      @NonNull TextView tvItemCommunicationModify, @NonNull TextView tvMarketActivityName,
      @NonNull TextView tvNote, @NonNull TextView tvOperationDate, @NonNull TextView tvProvinces,
      @NonNull TextView tvResponsibilityPerson, @NonNull TextView tvReturn,
      @NonNull TextView tvShopCount, @NonNull TextView tvSpyMsgCount,
      @NonNull TextView tvSpyMsgCount1, @NonNull TextView tvSpyUpdateFrequency,
      @NonNull TextView tvSpyUpdateTime, @NonNull TextView tvStage1Point,
      @NonNull TextView tvStage1Str, @NonNull TextView tvStage2Point, @NonNull TextView tvStage2Str,
      @NonNull TextView tvStage3Point, @NonNull TextView tvStage3Str, @NonNull TextView tvStage4Point,
      @NonNull TextView tvStage4Str, @NonNull TextView tvStage5Point, @NonNull TextView tvStage5Str,
      @NonNull TextView tvStar, @NonNull TextView tvTaxpayerNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalShopCount, @NonNull View view1, @NonNull View view1Top,
      @NonNull View view2, @NonNull View view2Top, @NonNull View view3, @NonNull View view3Top,
      @NonNull View view4, @NonNull View view4Top, @NonNull View view5, @NonNull View view5Top,
      @NonNull View viewSpyLine) {
    // rootView first, then the 100 child views in declaration order; each final field is written
    // exactly once here.
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAddContract = ivAddContract;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.llAllot = llAllot;
    this.llBottomOperate = llBottomOperate;
    this.llClueStage = llClueStage;
    this.llCommunicateRecord = llCommunicateRecord;
    this.llCommunicateRecordTop = llCommunicateRecordTop;
    this.llContract = llContract;
    this.llContractTop = llContractTop;
    this.llDetailInfo = llDetailInfo;
    this.llDetailInfoTop = llDetailInfoTop;
    this.llDetailTop = llDetailTop;
    this.llFinishOrder = llFinishOrder;
    this.llLoadingLayout = llLoadingLayout;
    this.llMore = llMore;
    this.llOperationRecord = llOperationRecord;
    this.llOperationRecordTop = llOperationRecordTop;
    this.llOpportunityConfirm = llOpportunityConfirm;
    this.llPhone = llPhone;
    this.llReturn = llReturn;
    this.llSaleRecordTitle = llSaleRecordTitle;
    this.llSpy = llSpy;
    this.llSpyTop = llSpyTop;
    this.llSpyUpdateTop = llSpyUpdateTop;
    this.llStar = llStar;
    this.llTabTop = llTabTop;
    this.rbDecisionMakerNo = rbDecisionMakerNo;
    this.rbDecisionMakerYes = rbDecisionMakerYes;
    this.rbLoseOrder = rbLoseOrder;
    this.rbWinOrder = rbWinOrder;
    this.rcyContractList = rcyContractList;
    this.rcyOperationRecordList = rcyOperationRecordList;
    this.recyclerview = recyclerview;
    this.rlContract = rlContract;
    this.rlSaleRecordList = rlSaleRecordList;
    this.rlSpy = rlSpy;
    this.rvSpyList = rvSpyList;
    this.scrollMain = scrollMain;
    this.slClueOtherDetail = slClueOtherDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spyStateView = spyStateView;
    this.stateView = stateView;
    this.tvAddSaleRecord = tvAddSaleRecord;
    this.tvBrand = tvBrand;
    this.tvBrandTop = tvBrandTop;
    this.tvBudget = tvBudget;
    this.tvBuyDateRange = tvBuyDateRange;
    this.tvClueLevel = tvClueLevel;
    this.tvClueModify = tvClueModify;
    this.tvClueSource = tvClueSource;
    this.tvClueSummary = tvClueSummary;
    this.tvClueType = tvClueType;
    this.tvCreator = tvCreator;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNeed = tvCustomerNeed;
    this.tvDict = tvDict;
    this.tvEditStage = tvEditStage;
    this.tvGetCustomerTime = tvGetCustomerTime;
    this.tvGetPerson = tvGetPerson;
    this.tvIndustry = tvIndustry;
    this.tvIndustryTop = tvIndustryTop;
    this.tvItemCommunicationModify = tvItemCommunicationModify;
    this.tvMarketActivityName = tvMarketActivityName;
    this.tvNote = tvNote;
    this.tvOperationDate = tvOperationDate;
    this.tvProvinces = tvProvinces;
    this.tvResponsibilityPerson = tvResponsibilityPerson;
    this.tvReturn = tvReturn;
    this.tvShopCount = tvShopCount;
    this.tvSpyMsgCount = tvSpyMsgCount;
    this.tvSpyMsgCount1 = tvSpyMsgCount1;
    this.tvSpyUpdateFrequency = tvSpyUpdateFrequency;
    this.tvSpyUpdateTime = tvSpyUpdateTime;
    this.tvStage1Point = tvStage1Point;
    this.tvStage1Str = tvStage1Str;
    this.tvStage2Point = tvStage2Point;
    this.tvStage2Str = tvStage2Str;
    this.tvStage3Point = tvStage3Point;
    this.tvStage3Str = tvStage3Str;
    this.tvStage4Point = tvStage4Point;
    this.tvStage4Str = tvStage4Str;
    this.tvStage5Point = tvStage5Point;
    this.tvStage5Str = tvStage5Str;
    this.tvStar = tvStar;
    this.tvTaxpayerNumber = tvTaxpayerNumber;
    this.tvTitle = tvTitle;
    this.tvTotalShopCount = tvTotalShopCount;
    this.view1 = view1;
    this.view1Top = view1Top;
    this.view2 = view2;
    this.view2Top = view2Top;
    this.view3 = view3;
    this.view3Top = view3Top;
    this.view4 = view4;
    this.view4Top = view4Top;
    this.view5 = view5;
    this.view5Top = view5Top;
    this.viewSpyLine = viewSpyLine;
  }

  /**
   * Returns the stored LinearLayout rather than a plain View, narrowing the return type of
   * ViewBinding.getRoot. Callers can therefore use LinearLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * has no container to build LayoutParams from, so the root's layout_ attributes in the XML are
   * not turned into params. The root gets LayoutParams only when the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and returns the binding. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityClueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent. When a parent is given it still supplies LayoutParams for that root. Any adding is
    // done by hand below, which keeps the view handed to bind equal to the layout root.
    View root = inflater.inflate(R.layout.activity_clue_detail, parent, false);
    if (attachToParent) {
      // addView with one argument appends root as the last child of parent and uses the
      // LayoutParams that inflation already set on it.
      parent.addView(root);
    }
    // All lookups live in bind, so both inflate overloads and direct callers of bind share one
    // success path and one failure path.
    return bind(root);
  }

  /**
   * Finds every child view by ID beneath rootView and wraps them in a binding. It also works on a
   * tree inflated elsewhere, as long as that tree has all 100 IDs with matching view classes under
   * a LinearLayout root.
   */
  @NonNull
  public static ActivityClueDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set just before each search, so after a break
    // it still names the view that was not found.
    int id;
    // Labeled block: a break jumps past the return to the error code after the block, so the block
    // can only finish normally through its return statement. The label shares its name with the
    // local String declared after the block, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.cl_title;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when no view has the ID. Its generic result is cast to
      // LinearLayout at this assignment. A view of an unrelated class with this ID therefore
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        // The first missing view ends the search, and the lookups after it never run. Even if
        // several views are absent, only one ID is reported.
        break missingId;
      }

      id = R.id.iv_add_contract;
      ImageView ivAddContract = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContract == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_allot;
      LinearLayout llAllot = ViewBindings.findChildViewById(rootView, id);
      if (llAllot == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operate;
      LinearLayout llBottomOperate = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperate == null) {
        break missingId;
      }

      id = R.id.ll_clue_stage;
      LinearLayout llClueStage = ViewBindings.findChildViewById(rootView, id);
      if (llClueStage == null) {
        break missingId;
      }

      id = R.id.ll_communicate_record;
      LinearLayout llCommunicateRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCommunicateRecord == null) {
        break missingId;
      }

      id = R.id.ll_communicate_record_top;
      LinearLayout llCommunicateRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (llCommunicateRecordTop == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_contract_top;
      LinearLayout llContractTop = ViewBindings.findChildViewById(rootView, id);
      if (llContractTop == null) {
        break missingId;
      }

      id = R.id.ll_detail_info;
      LinearLayout llDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_detail_info_top;
      LinearLayout llDetailInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailInfoTop == null) {
        break missingId;
      }

      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.ll_finish_order;
      LinearLayout llFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFinishOrder == null) {
        break missingId;
      }

      id = R.id.ll_loading_layout;
      LinearLayout llLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_operation_record;
      LinearLayout llOperationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOperationRecord == null) {
        break missingId;
      }

      id = R.id.ll_operation_record_top;
      LinearLayout llOperationRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (llOperationRecordTop == null) {
        break missingId;
      }

      id = R.id.ll_opportunity_confirm;
      LinearLayout llOpportunityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llOpportunityConfirm == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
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

      id = R.id.ll_spy_top;
      LinearLayout llSpyTop = ViewBindings.findChildViewById(rootView, id);
      if (llSpyTop == null) {
        break missingId;
      }

      id = R.id.ll_spy_update_top;
      LinearLayout llSpyUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (llSpyUpdateTop == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_tab_top;
      LinearLayout llTabTop = ViewBindings.findChildViewById(rootView, id);
      if (llTabTop == null) {
        break missingId;
      }

      // Worked failure case: if rb_decision_maker_no were absent, id is left holding that ID. The
      // break then skips every lookup below and the return, and the exception message names
      // rb_decision_maker_no.
      id = R.id.rb_decision_maker_no;
      RadioButton rbDecisionMakerNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDecisionMakerNo == null) {
        break missingId;
      }

      id = R.id.rb_decision_maker_yes;
      RadioButton rbDecisionMakerYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDecisionMakerYes == null) {
        break missingId;
      }

      id = R.id.rb_lose_order;
      RadioButton rbLoseOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbLoseOrder == null) {
        break missingId;
      }

      id = R.id.rb_win_order;
      RadioButton rbWinOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbWinOrder == null) {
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

      // The ID here is recyclerview with no prefix, so the field and the ID have the same
      // spelling.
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

      // androidx NestedScrollView extends FrameLayout, not ScrollView. For that reason scroll_main
      // and sl_clue_other_detail cannot trade view classes in the layout without changing these
      // declarations.
      id = R.id.scroll_main;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.sl_clue_other_detail;
      ScrollView slClueOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (slClueOtherDetail == null) {
        break missingId;
      }

      // The same generic lookup applies, so smart_refresh_layout must be the library's
      // SmartRefreshLayout or a subclass.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // StateView comes from com.teldatro.widget. Both spy_state_view and stateView must be that
      // class or a subclass.
      id = R.id.spy_state_view;
      StateView spyStateView = ViewBindings.findChildViewById(rootView, id);
      if (spyStateView == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the other IDs, so R.id.stateView and the field
      // share one spelling.
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_add_sale_record;
      TextView tvAddSaleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSaleRecord == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_top;
      TextView tvBrandTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTop == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_buy_date_range;
      TextView tvBuyDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDateRange == null) {
        break missingId;
      }

      id = R.id.tv_clue_level;
      TextView tvClueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvClueLevel == null) {
        break missingId;
      }

      id = R.id.tv_clue_modify;
      TextView tvClueModify = ViewBindings.findChildViewById(rootView, id);
      if (tvClueModify == null) {
        break missingId;
      }

      id = R.id.tv_clue_source;
      TextView tvClueSource = ViewBindings.findChildViewById(rootView, id);
      if (tvClueSource == null) {
        break missingId;
      }

      id = R.id.tv_clue_summary;
      TextView tvClueSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvClueSummary == null) {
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

      id = R.id.tv_edit_stage;
      TextView tvEditStage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditStage == null) {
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

      id = R.id.tv_industry_top;
      TextView tvIndustryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTop == null) {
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

      id = R.id.tv_operation_date;
      TextView tvOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDate == null) {
        break missingId;
      }

      id = R.id.tv_provinces;
      TextView tvProvinces = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinces == null) {
        break missingId;
      }

      id = R.id.tv_responsibility_person;
      TextView tvResponsibilityPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibilityPerson == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.tv_spy_msg_count;
      TextView tvSpyMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_spy_msg_count1;
      TextView tvSpyMsgCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyMsgCount1 == null) {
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

      // The five stage pairs are fetched point before str for each number from 1 to 5, giving ten
      // lookups in that order.
      id = R.id.tv_stage_1_point;
      TextView tvStage1Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage1Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_1_str;
      TextView tvStage1Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage1Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_2_point;
      TextView tvStage2Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_2_str;
      TextView tvStage2Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_3_point;
      TextView tvStage3Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage3Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_3_str;
      TextView tvStage3Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage3Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_4_point;
      TextView tvStage4Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage4Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_4_str;
      TextView tvStage4Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage4Str == null) {
        break missingId;
      }

      id = R.id.tv_stage_5_point;
      TextView tvStage5Point = ViewBindings.findChildViewById(rootView, id);
      if (tvStage5Point == null) {
        break missingId;
      }

      id = R.id.tv_stage_5_str;
      TextView tvStage5Str = ViewBindings.findChildViewById(rootView, id);
      if (tvStage5Str == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_number;
      TextView tvTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerNumber == null) {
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

      // These last 11 lookups are typed as View, so they cannot fail on the view's class, only on
      // the ID being absent.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_1_top;
      View view1Top = ViewBindings.findChildViewById(rootView, id);
      if (view1Top == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_2_top;
      View view2Top = ViewBindings.findChildViewById(rootView, id);
      if (view2Top == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_3_top;
      View view3Top = ViewBindings.findChildViewById(rootView, id);
      if (view3Top == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_4_top;
      View view4Top = ViewBindings.findChildViewById(rootView, id);
      if (view4Top == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_5_top;
      View view5Top = ViewBindings.findChildViewById(rootView, id);
      if (view5Top == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 100 child views were found.
      id = R.id.view_spy_line;
      View viewSpyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpyLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another ViewGroup type therefore passes the lookups and then fails with
      // ClassCastException. The arguments follow the constructor's parameter order.
      return new ActivityClueDetailBinding((LinearLayout) rootView, clTitle, ivAddContract, ivBack,
          ivStar, llAllot, llBottomOperate, llClueStage, llCommunicateRecord,
          llCommunicateRecordTop, llContract, llContractTop, llDetailInfo, llDetailInfoTop,
          llDetailTop, llFinishOrder, llLoadingLayout, llMore, llOperationRecord,
          llOperationRecordTop, llOpportunityConfirm, llPhone, llReturn, llSaleRecordTitle, llSpy,
          llSpyTop, llSpyUpdateTop, llStar, llTabTop, rbDecisionMakerNo, rbDecisionMakerYes,
          rbLoseOrder, rbWinOrder, rcyContractList, rcyOperationRecordList, recyclerview,
          rlContract, rlSaleRecordList, rlSpy, rvSpyList, scrollMain, slClueOtherDetail,
          smartRefreshLayout, spyStateView, stateView, tvAddSaleRecord, tvBrand, tvBrandTop,
          tvBudget, tvBuyDateRange, tvClueLevel, tvClueModify, tvClueSource, tvClueSummary,
          tvClueType, tvCreator, tvCustomerName, tvCustomerNeed, tvDict, tvEditStage,
          tvGetCustomerTime, tvGetPerson, tvIndustry, tvIndustryTop, tvItemCommunicationModify,
          tvMarketActivityName, tvNote, tvOperationDate, tvProvinces, tvResponsibilityPerson,
          tvReturn, tvShopCount, tvSpyMsgCount, tvSpyMsgCount1, tvSpyUpdateFrequency,
          tvSpyUpdateTime, tvStage1Point, tvStage1Str, tvStage2Point, tvStage2Str, tvStage3Point,
          tvStage3Str, tvStage4Point, tvStage4Str, tvStage5Point, tvStage5Str, tvStar,
          tvTaxpayerNumber, tvTitle, tvTotalShopCount, view1, view1Top, view2, view2Top, view3,
          view3Top, view4, view4Top, view5, view5Top, viewSpyLine);
    }
    // Reached only through a break. getResourceName turns the int ID into a name of the form
    // package:type/entry, for instance ending in id/tv_note if that lookup failed. That name is
    // easier to trace in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, which keeps the @NonNull return contract.
    // Callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
