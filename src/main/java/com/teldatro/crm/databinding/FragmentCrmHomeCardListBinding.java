/*
 * Inflates the layout R.layout.fragment_crm_home_card_list, or takes a view already inflated from
 * it, and holds each required child as a typed final field, so callers reach views without their
 * own lookups. Both inflate overloads end in bind, and bind is the only path to the private
 * constructor. bind looks up every child by resource id in a fixed sequence. It then either builds
 * the object from all of them or throws, naming the first id it could not find. The object keeps
 * no state beyond these references, fixed at construction, and its root must be a LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.tabview.TableGroupLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so code can handle any binding through getRoot. Instances come only from
 * bind, because the constructor is private and bind is the only caller.
 */
public final class FragmentCrmHomeCardListBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot. bind fills it by casting
   * the view it receives to LinearLayout, so a root of any other class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id clue_detail_state_view. As the first lookup in bind, its absence is the one
   * reported even if every later view is also absent.
   */
  @NonNull
  public final StateView clueDetailStateView;

  @NonNull
  public final ImageView ivAccountsReceivableMore;

  @NonNull
  public final ImageView ivClueDetailFold;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivFunnelMore;

  @NonNull
  public final ImageView ivOverTimeHelp;

  @NonNull
  public final ImageView ivProductSaleDataFold;

  @NonNull
  public final ImageView ivTargetManageMore;

  @NonNull
  public final LinearLayout llAccountsReceivable;

  @NonNull
  public final LinearLayout llAttentionClue;

  /**
   * Separate from ivClueDetailFold and tvClueDetailFold. Each of the three has its own id and its
   * own null check, so a layout must keep all three for bind to succeed.
   */
  @NonNull
  public final LinearLayout llClueDetailFold;

  @NonNull
  public final LinearLayout llContractAmount;

  @NonNull
  public final LinearLayout llContractPayment;

  @NonNull
  public final LinearLayout llGxhk;

  @NonNull
  public final LinearLayout llProductSaleData;

  @NonNull
  public final LinearLayout llProductSaleDataFold;

  @NonNull
  public final LinearLayout llSaleFunnel;

  @NonNull
  public final LinearLayout llSaleSummary;

  @NonNull
  public final LinearLayout llTargetManage;

  @NonNull
  public final LinearLayout llTodayClue;

  @NonNull
  public final LinearLayout llTodayClueFold;

  @NonNull
  public final LinearLayout llTodayClueTitle;

  @NonNull
  public final LinearLayout llTodayCustomer;

  @NonNull
  public final LinearLayout llTodayCustomerFold;

  @NonNull
  public final LinearLayout llTodayCustomerTitle;

  @NonNull
  public final LinearLayout llWorkReport;

  @NonNull
  public final LinearLayout llYgml;

  /**
   * Its id has the same name, nsv. The view under that id must be a NestedScrollView or a
   * subclass; the typed assignment in bind throws ClassCastException for any other class.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final StateView productSaleDataStateView;

  @NonNull
  public final RecyclerView rcyAttentionClue;

  @NonNull
  public final RecyclerView rcyIndicator;

  @NonNull
  public final RecyclerView rvTodayClue;

  @NonNull
  public final RecyclerView rvTodayCustomer;

  /**
   * A view class from the SmartRefreshLayout library, looked up by id smart_refresh_layout. bind
   * asks nothing more of it than the framework views: it must be present and of this class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Found under id stateview. The four other StateView fields use their own distinct ids
   * (clue_detail_state_view, product_sale_data_state_view, today_clue_state_view,
   * today_customer_state_view), so all five refer to separate views.
   */
  @NonNull
  public final StateView stateview;

  /**
   * Found under id tab_group_layout. tabGroupLayoutClueDetail below uses
   * tab_group_layout_clue_detail, so the two TableGroupLayout fields are separate views.
   */
  @NonNull
  public final TableGroupLayout tabGroupLayout;

  @NonNull
  public final TableGroupLayout tabGroupLayoutClueDetail;

  @NonNull
  public final StateView todayClueStateView;

  @NonNull
  public final StateView todayCustomerStateView;

  /**
   * First field filled by the run of TextView lookups in bind. Its id is tv_add_clue.
   */
  @NonNull
  public final TextView tvAddClue;

  @NonNull
  public final TextView tvClueDetailFold;

  @NonNull
  public final TextView tvColdCall;

  @NonNull
  public final TextView tvContractRefund;

  @NonNull
  public final TextView tvFollowClue;

  @NonNull
  public final TextView tvFollowCustomer;

  @NonNull
  public final TextView tvGxhk;

  @NonNull
  public final TextView tvKhAdded;

  @NonNull
  public final TextView tvNearly30Days;

  @NonNull
  public final TextView tvNeedRenew;

  @NonNull
  public final TextView tvNegotiate;

  @NonNull
  public final TextView tvNewClue;

  @NonNull
  public final TextView tvNewContract;

  @NonNull
  public final TextView tvNoTarget;

  @NonNull
  public final TextView tvOpportunityConfirm;

  @NonNull
  public final TextView tvPreliminaryApproach;

  @NonNull
  public final TextView tvProductSaleDataFold;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvThisYear;

  @NonNull
  public final TextView tvTotalContractArrearage;

  @NonNull
  public final TextView tvTotalOverTime;

  @NonNull
  public final TextView tvWorkReportMore;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final TextView tvYgml;

  /**
   * Filled by the last lookup in bind, id vp_target_list. It is the androidx ViewPager, not
   * ViewPager2.
   */
  @NonNull
  public final ViewPager vpTargetList;

  private FragmentCrmHomeCardListBinding(@NonNull LinearLayout rootView,
      @NonNull StateView clueDetailStateView, @NonNull ImageView ivAccountsReceivableMore,
      @NonNull ImageView ivClueDetailFold, @NonNull ImageView ivDisplay,
      @NonNull ImageView ivFunnelMore, @NonNull ImageView ivOverTimeHelp,
      @NonNull ImageView ivProductSaleDataFold, @NonNull ImageView ivTargetManageMore,
      @NonNull LinearLayout llAccountsReceivable, @NonNull LinearLayout llAttentionClue,
      @NonNull LinearLayout llClueDetailFold, @NonNull LinearLayout llContractAmount,
      @NonNull LinearLayout llContractPayment, @NonNull LinearLayout llGxhk,
      @NonNull LinearLayout llProductSaleData, @NonNull LinearLayout llProductSaleDataFold,
      @NonNull LinearLayout llSaleFunnel, @NonNull LinearLayout llSaleSummary,
      @NonNull LinearLayout llTargetManage, @NonNull LinearLayout llTodayClue,
      @NonNull LinearLayout llTodayClueFold, @NonNull LinearLayout llTodayClueTitle,
      @NonNull LinearLayout llTodayCustomer, @NonNull LinearLayout llTodayCustomerFold,
      @NonNull LinearLayout llTodayCustomerTitle, @NonNull LinearLayout llWorkReport,
      @NonNull LinearLayout llYgml, @NonNull NestedScrollView nsv,
      @NonNull StateView productSaleDataStateView, @NonNull RecyclerView rcyAttentionClue,
      @NonNull RecyclerView rcyIndicator, @NonNull RecyclerView rvTodayClue,
      @NonNull RecyclerView rvTodayCustomer, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TableGroupLayout tabGroupLayout,
      @NonNull TableGroupLayout tabGroupLayoutClueDetail, @NonNull StateView todayClueStateView,
      @NonNull StateView todayCustomerStateView, @NonNull TextView tvAddClue,
      @NonNull TextView tvClueDetailFold, @NonNull TextView tvColdCall,
      @NonNull TextView tvContractRefund, @NonNull TextView tvFollowClue,
      @NonNull TextView tvFollowCustomer, @NonNull TextView tvGxhk, @NonNull TextView tvKhAdded,
      @NonNull TextView tvNearly30Days, @NonNull TextView tvNeedRenew,
      @NonNull TextView tvNegotiate, @NonNull TextView tvNewClue, @NonNull TextView tvNewContract,
      @NonNull TextView tvNoTarget, @NonNull TextView tvOpportunityConfirm,
      @NonNull TextView tvPreliminaryApproach, @NonNull TextView tvProductSaleDataFold,
      @NonNull TextView tvRealTime, @NonNull TextView tvRefreshTime, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisWeek, @NonNull TextView tvThisYear,
      @NonNull TextView tvTotalContractArrearage, @NonNull TextView tvTotalOverTime,
      @NonNull TextView tvWorkReportMore, @NonNull TextView tvYesterday, @NonNull TextView tvYgml,
      @NonNull ViewPager vpTargetList) {
    // Each reference is stored as given, with no checks here, because bind has already rejected
    // null for every one of them.
    this.rootView = rootView;
    this.clueDetailStateView = clueDetailStateView;
    this.ivAccountsReceivableMore = ivAccountsReceivableMore;
    this.ivClueDetailFold = ivClueDetailFold;
    this.ivDisplay = ivDisplay;
    this.ivFunnelMore = ivFunnelMore;
    this.ivOverTimeHelp = ivOverTimeHelp;
    this.ivProductSaleDataFold = ivProductSaleDataFold;
    this.ivTargetManageMore = ivTargetManageMore;
    this.llAccountsReceivable = llAccountsReceivable;
    this.llAttentionClue = llAttentionClue;
    this.llClueDetailFold = llClueDetailFold;
    this.llContractAmount = llContractAmount;
    this.llContractPayment = llContractPayment;
    this.llGxhk = llGxhk;
    this.llProductSaleData = llProductSaleData;
    this.llProductSaleDataFold = llProductSaleDataFold;
    this.llSaleFunnel = llSaleFunnel;
    this.llSaleSummary = llSaleSummary;
    this.llTargetManage = llTargetManage;
    this.llTodayClue = llTodayClue;
    this.llTodayClueFold = llTodayClueFold;
    this.llTodayClueTitle = llTodayClueTitle;
    this.llTodayCustomer = llTodayCustomer;
    this.llTodayCustomerFold = llTodayCustomerFold;
    this.llTodayCustomerTitle = llTodayCustomerTitle;
    this.llWorkReport = llWorkReport;
    this.llYgml = llYgml;
    this.nsv = nsv;
    this.productSaleDataStateView = productSaleDataStateView;
    this.rcyAttentionClue = rcyAttentionClue;
    this.rcyIndicator = rcyIndicator;
    this.rvTodayClue = rvTodayClue;
    this.rvTodayCustomer = rvTodayCustomer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabGroupLayout = tabGroupLayout;
    this.tabGroupLayoutClueDetail = tabGroupLayoutClueDetail;
    this.todayClueStateView = todayClueStateView;
    this.todayCustomerStateView = todayCustomerStateView;
    this.tvAddClue = tvAddClue;
    this.tvClueDetailFold = tvClueDetailFold;
    this.tvColdCall = tvColdCall;
    this.tvContractRefund = tvContractRefund;
    this.tvFollowClue = tvFollowClue;
    this.tvFollowCustomer = tvFollowCustomer;
    this.tvGxhk = tvGxhk;
    this.tvKhAdded = tvKhAdded;
    this.tvNearly30Days = tvNearly30Days;
    this.tvNeedRenew = tvNeedRenew;
    this.tvNegotiate = tvNegotiate;
    this.tvNewClue = tvNewClue;
    this.tvNewContract = tvNewContract;
    this.tvNoTarget = tvNoTarget;
    this.tvOpportunityConfirm = tvOpportunityConfirm;
    this.tvPreliminaryApproach = tvPreliminaryApproach;
    this.tvProductSaleDataFold = tvProductSaleDataFold;
    this.tvRealTime = tvRealTime;
    this.tvRefreshTime = tvRefreshTime;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvThisYear = tvThisYear;
    this.tvTotalContractArrearage = tvTotalContractArrearage;
    this.tvTotalOverTime = tvTotalOverTime;
    this.tvWorkReportMore = tvWorkReportMore;
    this.tvYesterday = tvYesterday;
    this.tvYgml = tvYgml;
    // Every field is final, so a binding never switches to other views after construction. To bind
    // a newly inflated layout, call bind again and use the new object.
    this.vpTargetList = vpTargetList;
  }

  /**
   * Returns the same LinearLayout passed to bind. This is the view to hand to the framework, for
   * instance as a fragment's content. The return type is narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached. With a null parent, LayoutInflater has no parent
   * from which to build layout params, so the root element's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentCrmHomeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, so the addView branch in the other
    // overload never runs here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Passing attachToParent true requires a non-null parent,
   * since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentCrmHomeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. That way inflate returns the new root rather than the
    // parent, which LayoutInflater returns when it attaches. The parent, if given, still supplies
    // layout params for the root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_crm_home_card_list, parent, false);
    // Adds the root as the last child of parent before binding. The lookups search beneath the
    // root, so binding gives the same result whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if the layout lacks any required id. A layout edit that
    // drops one therefore shows up here, as soon as this layout is inflated.
    return bind(root);
  }

  /**
   * Takes the root of an inflated copy of this layout and returns the binding, or throws. More
   * generally, it accepts any LinearLayout holding views with all these ids and classes beneath
   * it. ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
   * rootView itself. A view may therefore sit at any depth, but rootView's own id never satisfies
   * a lookup.
   */
  @NonNull
  public static FragmentCrmHomeCardListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Labeled block: any failed null check breaks out of it, skipping the constructor call, and
    // control reaches the throw after the block. The only normal exit is the return inside. The
    // String missingId declared later shares the label's name, which Java allows because labels
    // and local variables live in separate namespaces.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed; the message
      // built after the block relies on this. Because the first statement assigns it, id is always
      // set when the throw is reached.
      id = R.id.clue_detail_state_view;
      // findChildViewById is generic, so this typed assignment casts its result. A view of some
      // other class under this id makes bind throw ClassCastException rather than the missing-view
      // exception.
      StateView clueDetailStateView = ViewBindings.findChildViewById(rootView, id);
      if (clueDetailStateView == null) {
        break missingId;
      }

      // Example: if clue_detail_state_view is found but iv_accounts_receivable_more is not, the
      // check here breaks with id equal to R.id.iv_accounts_receivable_more. No later lookup runs,
      // and the message names that id.
      id = R.id.iv_accounts_receivable_more;
      ImageView ivAccountsReceivableMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountsReceivableMore == null) {
        break missingId;
      }

      id = R.id.iv_clue_detail_fold;
      ImageView ivClueDetailFold = ViewBindings.findChildViewById(rootView, id);
      if (ivClueDetailFold == null) {
        break missingId;
      }

      id = R.id.iv_display;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.iv_funnel_more;
      ImageView ivFunnelMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFunnelMore == null) {
        break missingId;
      }

      id = R.id.iv_over_time_help;
      ImageView ivOverTimeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivOverTimeHelp == null) {
        break missingId;
      }

      id = R.id.iv_product_sale_data_fold;
      ImageView ivProductSaleDataFold = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSaleDataFold == null) {
        break missingId;
      }

      id = R.id.iv_target_manage_more;
      ImageView ivTargetManageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetManageMore == null) {
        break missingId;
      }

      id = R.id.ll_accounts_receivable;
      LinearLayout llAccountsReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llAccountsReceivable == null) {
        break missingId;
      }

      id = R.id.ll_attention_clue;
      LinearLayout llAttentionClue = ViewBindings.findChildViewById(rootView, id);
      if (llAttentionClue == null) {
        break missingId;
      }

      id = R.id.ll_clue_detail_fold;
      LinearLayout llClueDetailFold = ViewBindings.findChildViewById(rootView, id);
      if (llClueDetailFold == null) {
        break missingId;
      }

      id = R.id.ll_contract_amount;
      LinearLayout llContractAmount = ViewBindings.findChildViewById(rootView, id);
      if (llContractAmount == null) {
        break missingId;
      }

      id = R.id.ll_contract_payment;
      LinearLayout llContractPayment = ViewBindings.findChildViewById(rootView, id);
      if (llContractPayment == null) {
        break missingId;
      }

      id = R.id.ll_gxhk;
      LinearLayout llGxhk = ViewBindings.findChildViewById(rootView, id);
      if (llGxhk == null) {
        break missingId;
      }

      id = R.id.ll_product_sale_data;
      LinearLayout llProductSaleData = ViewBindings.findChildViewById(rootView, id);
      if (llProductSaleData == null) {
        break missingId;
      }

      id = R.id.ll_product_sale_data_fold;
      LinearLayout llProductSaleDataFold = ViewBindings.findChildViewById(rootView, id);
      if (llProductSaleDataFold == null) {
        break missingId;
      }

      id = R.id.ll_sale_funnel;
      LinearLayout llSaleFunnel = ViewBindings.findChildViewById(rootView, id);
      if (llSaleFunnel == null) {
        break missingId;
      }

      id = R.id.ll_sale_summary;
      LinearLayout llSaleSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSaleSummary == null) {
        break missingId;
      }

      id = R.id.ll_target_manage;
      LinearLayout llTargetManage = ViewBindings.findChildViewById(rootView, id);
      if (llTargetManage == null) {
        break missingId;
      }

      id = R.id.ll_today_clue;
      LinearLayout llTodayClue = ViewBindings.findChildViewById(rootView, id);
      if (llTodayClue == null) {
        break missingId;
      }

      id = R.id.ll_today_clue_fold;
      LinearLayout llTodayClueFold = ViewBindings.findChildViewById(rootView, id);
      if (llTodayClueFold == null) {
        break missingId;
      }

      id = R.id.ll_today_clue_title;
      LinearLayout llTodayClueTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTodayClueTitle == null) {
        break missingId;
      }

      id = R.id.ll_today_customer;
      LinearLayout llTodayCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llTodayCustomer == null) {
        break missingId;
      }

      id = R.id.ll_today_customer_fold;
      LinearLayout llTodayCustomerFold = ViewBindings.findChildViewById(rootView, id);
      if (llTodayCustomerFold == null) {
        break missingId;
      }

      id = R.id.ll_today_customer_title;
      LinearLayout llTodayCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTodayCustomerTitle == null) {
        break missingId;
      }

      id = R.id.ll_work_report;
      LinearLayout llWorkReport = ViewBindings.findChildViewById(rootView, id);
      if (llWorkReport == null) {
        break missingId;
      }

      id = R.id.ll_ygml;
      LinearLayout llYgml = ViewBindings.findChildViewById(rootView, id);
      if (llYgml == null) {
        break missingId;
      }

      // Only presence and class matter for each lookup. Moving nsv or any other view to a
      // different depth in the layout does not change what bind does.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.product_sale_data_state_view;
      StateView productSaleDataStateView = ViewBindings.findChildViewById(rootView, id);
      if (productSaleDataStateView == null) {
        break missingId;
      }

      id = R.id.rcy_attention_clue;
      RecyclerView rcyAttentionClue = ViewBindings.findChildViewById(rootView, id);
      if (rcyAttentionClue == null) {
        break missingId;
      }

      id = R.id.rcy_indicator;
      RecyclerView rcyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rcyIndicator == null) {
        break missingId;
      }

      id = R.id.rv_today_clue;
      RecyclerView rvTodayClue = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayClue == null) {
        break missingId;
      }

      id = R.id.rv_today_customer;
      RecyclerView rvTodayCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayCustomer == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // An id can match only one view here because findViewById returns the first match it meets.
      // If a layout reused an id, bind would take whichever view that search reaches first.
      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tab_group_layout;
      TableGroupLayout tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      id = R.id.tab_group_layout_clue_detail;
      TableGroupLayout tabGroupLayoutClueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayoutClueDetail == null) {
        break missingId;
      }

      id = R.id.today_clue_state_view;
      StateView todayClueStateView = ViewBindings.findChildViewById(rootView, id);
      if (todayClueStateView == null) {
        break missingId;
      }

      id = R.id.today_customer_state_view;
      StateView todayCustomerStateView = ViewBindings.findChildViewById(rootView, id);
      if (todayCustomerStateView == null) {
        break missingId;
      }

      // From here the checks cover the text views. When several views are absent at once, the
      // exception names only the earliest in this sequence. Restoring that one can reveal the next
      // absent id on the following run.
      id = R.id.tv_add_clue;
      TextView tvAddClue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClue == null) {
        break missingId;
      }

      id = R.id.tv_clue_detail_fold;
      TextView tvClueDetailFold = ViewBindings.findChildViewById(rootView, id);
      if (tvClueDetailFold == null) {
        break missingId;
      }

      id = R.id.tv_cold_call;
      TextView tvColdCall = ViewBindings.findChildViewById(rootView, id);
      if (tvColdCall == null) {
        break missingId;
      }

      id = R.id.tv_contract_refund;
      TextView tvContractRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvContractRefund == null) {
        break missingId;
      }

      id = R.id.tv_follow_clue;
      TextView tvFollowClue = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowClue == null) {
        break missingId;
      }

      id = R.id.tv_follow_customer;
      TextView tvFollowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCustomer == null) {
        break missingId;
      }

      id = R.id.tv_gxhk;
      TextView tvGxhk = ViewBindings.findChildViewById(rootView, id);
      if (tvGxhk == null) {
        break missingId;
      }

      id = R.id.tv_kh_added;
      TextView tvKhAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvKhAdded == null) {
        break missingId;
      }

      id = R.id.tv_nearly_30_days;
      TextView tvNearly30Days = ViewBindings.findChildViewById(rootView, id);
      if (tvNearly30Days == null) {
        break missingId;
      }

      id = R.id.tv_need_renew;
      TextView tvNeedRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRenew == null) {
        break missingId;
      }

      id = R.id.tv_negotiate;
      TextView tvNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiate == null) {
        break missingId;
      }

      id = R.id.tv_new_clue;
      TextView tvNewClue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClue == null) {
        break missingId;
      }

      id = R.id.tv_new_contract;
      TextView tvNewContract = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContract == null) {
        break missingId;
      }

      id = R.id.tv_no_target;
      TextView tvNoTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTarget == null) {
        break missingId;
      }

      id = R.id.tv_opportunity_confirm;
      TextView tvOpportunityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_preliminary_approach;
      TextView tvPreliminaryApproach = ViewBindings.findChildViewById(rootView, id);
      if (tvPreliminaryApproach == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_data_fold;
      TextView tvProductSaleDataFold = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSaleDataFold == null) {
        break missingId;
      }

      id = R.id.tv_real_time;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_this_year;
      TextView tvThisYear = ViewBindings.findChildViewById(rootView, id);
      if (tvThisYear == null) {
        break missingId;
      }

      id = R.id.tv_total_contract_arrearage;
      TextView tvTotalContractArrearage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContractArrearage == null) {
        break missingId;
      }

      id = R.id.tv_total_over_time;
      TextView tvTotalOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOverTime == null) {
        break missingId;
      }

      id = R.id.tv_work_report_more;
      TextView tvWorkReportMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkReportMore == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.tv_ygml;
      TextView tvYgml = ViewBindings.findChildViewById(rootView, id);
      if (tvYgml == null) {
        break missingId;
      }

      // Last check. Reaching the return after it means every lookup found a non-null view of the
      // expected class.
      id = R.id.vp_target_list;
      ViewPager vpTargetList = ViewBindings.findChildViewById(rootView, id);
      if (vpTargetList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all children are found. A root of
      // another class passes every lookup and then fails with ClassCastException at this point.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentCrmHomeCardListBinding((LinearLayout) rootView, clueDetailStateView,
          ivAccountsReceivableMore, ivClueDetailFold, ivDisplay, ivFunnelMore, ivOverTimeHelp,
          ivProductSaleDataFold, ivTargetManageMore, llAccountsReceivable, llAttentionClue,
          llClueDetailFold, llContractAmount, llContractPayment, llGxhk, llProductSaleData,
          llProductSaleDataFold, llSaleFunnel, llSaleSummary, llTargetManage, llTodayClue,
          llTodayClueFold, llTodayClueTitle, llTodayCustomer, llTodayCustomerFold,
          llTodayCustomerTitle, llWorkReport, llYgml, nsv, productSaleDataStateView,
          rcyAttentionClue, rcyIndicator, rvTodayClue, rvTodayCustomer, smartRefreshLayout,
          stateview, tabGroupLayout, tabGroupLayoutClueDetail, todayClueStateView,
          todayCustomerStateView, tvAddClue, tvClueDetailFold, tvColdCall, tvContractRefund,
          tvFollowClue, tvFollowCustomer, tvGxhk, tvKhAdded, tvNearly30Days, tvNeedRenew,
          tvNegotiate, tvNewClue, tvNewContract, tvNoTarget, tvOpportunityConfirm,
          tvPreliminaryApproach, tvProductSaleDataFold, tvRealTime, tvRefreshTime, tvThisMonth,
          tvThisWeek, tvThisYear, tvTotalContractArrearage, tvTotalOverTime, tvWorkReportMore,
          tvYesterday, tvYgml, vpTargetList);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. If
    // tv_add_clue was the failing check, for example, the name ends in id/tv_add_clue.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException whose message names the resource. Callers can
    // read which id is absent from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
