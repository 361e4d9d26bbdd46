/*
 * Binds the views of the fragment_data_analysis layout to typed final fields, so callers can reach
 * each view by name without calling findViewById themselves. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up every required ID beneath the root in a fixed
 * order sorted by name. If all are present, it casts the root to CoordinatorLayout and calls the
 * private constructor. The first absent ID stops the lookups and produces a NullPointerException
 * naming that resource. Instances hold no mutable state: every field is final and set once, and
 * getRoot returns the root that bind received.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

/**
 * Holds one final reference per bound view plus the root. Instances come only from bind, because
 * the constructor is private, so every instance has already passed all of bind's null checks.
 */
public final class FragmentDataAnalysisBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to CoordinatorLayout. It is kept private and returned
   * through getRoot, so each call yields the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as BorderTextView from com.teldatro.widget and assigned in bind from
   * R.id.btv_rectification_time_rank. The only class check is the implicit cast that comes with
   * the generic lookup.
   */
  @NonNull
  public final BorderTextView btvRectificationTimeRank;

  /**
   * Bound the same way from R.id.btv_user_rectification_time_rank. A view with that ID but a
   * different class fails in bind with ClassCastException, not with the missing-ID message.
   */
  @NonNull
  public final BorderTextView btvUserRectificationTimeRank;

  /**
   * A CombinedChart from the MPAndroidChart library, bound from R.id.combined_chart. This class
   * sets nothing on it and only holds the reference.
   */
  @NonNull
  public final CombinedChart combinedChart;

  /**
   * The six ConstraintLayout fields from here through cslUnfinishUser are looked up in bind in the
   * order they are declared. A missing one among them is therefore reported before any ID that
   * comes later.
   */
  @NonNull
  public final ConstraintLayout cslCoverStores;

  @NonNull
  public final ConstraintLayout cslOverview;

  @NonNull
  public final ConstraintLayout cslOverviewSum;

  @NonNull
  public final ConstraintLayout cslSource;

  @NonNull
  public final ConstraintLayout cslUnfinishStore;

  @NonNull
  public final ConstraintLayout cslUnfinishUser;

  /**
   * A CommonTabLayout from the com.flyco.tablayout package. This field and ctlTabLayoutSticky are
   * separate views with distinct IDs, and bind requires both to exist.
   */
  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final CommonTabLayout ctlTabLayoutSticky;

  /**
   * Bound from R.id.iv_overview_sum. This class sets no image on it, so whatever it shows comes
   * from the inflated layout or from callers.
   */
  @NonNull
  public final ImageView ivOverviewSum;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The LinearLayout fields from here through llUserRectificationTimeRankNoData each come from
   * their own ID. bind gives none of them special treatment and leaves their visibility as the
   * inflated layout defines it.
   */
  @NonNull
  public final LinearLayout llInspectionItemsRankNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llOverduePersonnelIssuesRankNoData;

  @NonNull
  public final LinearLayout llRectificationNumOrdersNoData;

  @NonNull
  public final LinearLayout llRectificationTimeRankNoData;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabSticky;

  @NonNull
  public final LinearLayout llUserRectificationTimeRankNoData;

  /**
   * Bound from R.id.nestedScrollView. This class registers no listener on it, so any scroll
   * handling has to be attached by callers after bind returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * overviewPieChart and sourcePieChart are both PieChart fields, each bound from its own ID. They
   * are two distinct views, not aliases of one chart.
   */
  @NonNull
  public final PieChart overviewPieChart;

  /**
   * The RecyclerView fields from here through rvUserRectificationTimeRank receive no adapter or
   * layout manager in this class. Callers must set whatever they need on them after bind returns.
   */
  @NonNull
  public final RecyclerView rvInspectionItemsRank;

  @NonNull
  public final RecyclerView rvOverduePersonnelIssuesRank;

  @NonNull
  public final RecyclerView rvOverview;

  @NonNull
  public final RecyclerView rvRectificationNumOrders;

  @NonNull
  public final RecyclerView rvRectificationTimeRank;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final RecyclerView rvUserRectificationTimeRank;

  @NonNull
  public final PieChart sourcePieChart;

  /**
   * The TextView fields from here onward are stored exactly as found. This class sets no text, so
   * their initial content is whatever the inflated layout provides.
   */
  @NonNull
  public final TextView tvCompletedNum;

  @NonNull
  public final TextView tvCoverStores;

  /**
   * Declared as a plain View, although the neighbouring fields are TextView. Only View methods are
   * available on it without a cast, and bind checks no narrower type.
   */
  @NonNull
  public final View tvCoverStoresLine;

  @NonNull
  public final TextView tvCoverStoresTitle;

  @NonNull
  public final TextView tvInspectionItemsOrders;

  @NonNull
  public final TextView tvInspectionItemsRank;

  @NonNull
  public final TextView tvInspectionItemsRankMore;

  @NonNull
  public final TextView tvInspectionItemsShop;

  @NonNull
  public final TextView tvOverduePersonnelIssuesRankMore;

  @NonNull
  public final TextView tvOverviewCompletion;

  @NonNull
  public final TextView tvOverviewCompletionRate;

  @NonNull
  public final TextView tvOverviewDetails;

  @NonNull
  public final TextView tvOverviewExpired;

  /**
   * Bound from R.id.tv_overview_expired_line as a plain View. bind accepts any view class under
   * that ID.
   */
  @NonNull
  public final View tvOverviewExpiredLine;

  @NonNull
  public final TextView tvOverviewExpiredRate;

  @NonNull
  public final TextView tvOverviewRectification;

  /**
   * Another plain View field. Calling TextView methods on it would need a cast that this class
   * never checks.
   */
  @NonNull
  public final View tvOverviewRectificationLine;

  @NonNull
  public final TextView tvOverviewRectificationRate;

  @NonNull
  public final TextView tvOverviewSum;

  /**
   * Plain View bound from R.id.tv_overview_sum_line. It sits among TextView fields only because
   * fields are ordered by name.
   */
  @NonNull
  public final View tvOverviewSumLine;

  @NonNull
  public final TextView tvOverviewSumNum;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvRectificationNumOrders;

  @NonNull
  public final TextView tvRectificationNumRank;

  @NonNull
  public final TextView tvRectificationNumRankMore;

  @NonNull
  public final TextView tvRectificationNumShop;

  @NonNull
  public final TextView tvRectificationTimeOrders;

  @NonNull
  public final TextView tvRectificationTimeRank;

  @NonNull
  public final TextView tvRectificationTimeShop;

  @NonNull
  public final TextView tvSourceTitle;

  @NonNull
  public final TextView tvUnfinishStore;

  /**
   * Plain View from R.id.tv_unfinish_store_line. bind fails on it only if the ID is absent, never
   * because of its class.
   */
  @NonNull
  public final View tvUnfinishStoreLine;

  @NonNull
  public final TextView tvUnfinishStoreTitle;

  @NonNull
  public final TextView tvUnfinishUser;

  @NonNull
  public final TextView tvUnfinishUserTitle;

  /**
   * The view* fields from here to the end are plain View references with no narrower type checked.
   * bind looks them up last, so a missing one is reported only when every earlier ID was found.
   */
  @NonNull
  public final View viewInspectionItemsRank;

  @NonNull
  public final View viewOverduePersonnelIssuesRank;

  @NonNull
  public final View viewOverview;

  @NonNull
  public final View viewRectificationTimeRank;

  @NonNull
  public final View viewSource;

  /**
   * Only bind calls this. It takes every view as a parameter in declaration order and stores each
   * unchanged. The argument order in bind's call must match this list exactly, because many
   * adjacent parameters share a type and a swap would still compile.
   */
  private FragmentDataAnalysisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BorderTextView btvRectificationTimeRank,
      @NonNull BorderTextView btvUserRectificationTimeRank,
      @NonNull CombinedChart combinedChart, @NonNull ConstraintLayout cslCoverStores,
      @NonNull ConstraintLayout cslOverview, @NonNull ConstraintLayout cslOverviewSum,
      @NonNull ConstraintLayout cslSource, @NonNull ConstraintLayout cslUnfinishStore,
      @NonNull ConstraintLayout cslUnfinishUser, @NonNull CommonTabLayout ctlTabLayout,
      @NonNull CommonTabLayout ctlTabLayoutSticky, @NonNull ImageView ivOverviewSum,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInspectionItemsRankNoData,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llOverduePersonnelIssuesRankNoData,
      @NonNull LinearLayout llRectificationNumOrdersNoData,
      @NonNull LinearLayout llRectificationTimeRankNoData, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTabSticky, @NonNull LinearLayout llUserRectificationTimeRankNoData,
      @NonNull NestedScrollView nestedScrollView, @NonNull PieChart overviewPieChart,
      @NonNull RecyclerView rvInspectionItemsRank,
      @NonNull RecyclerView rvOverduePersonnelIssuesRank, @NonNull RecyclerView rvOverview,
      @NonNull RecyclerView rvRectificationNumOrders,
      @NonNull RecyclerView rvRectificationTimeRank, @NonNull RecyclerView rvSource,
      @NonNull RecyclerView rvUserRectificationTimeRank, @NonNull PieChart sourcePieChart,
      @NonNull TextView tvCompletedNum, @NonNull TextView tvCoverStores,
      @NonNull View tvCoverStoresLine, @NonNull TextView tvCoverStoresTitle,
      @NonNull TextView tvInspectionItemsOrders, @NonNull TextView tvInspectionItemsRank,
      @NonNull TextView tvInspectionItemsRankMore, @NonNull TextView tvInspectionItemsShop,
      @NonNull TextView tvOverduePersonnelIssuesRankMore, @NonNull TextView tvOverviewCompletion,
      @NonNull TextView tvOverviewCompletionRate, @NonNull TextView tvOverviewDetails,
      @NonNull TextView tvOverviewExpired, @NonNull View tvOverviewExpiredLine,
      @NonNull TextView tvOverviewExpiredRate, @NonNull TextView tvOverviewRectification,
      @NonNull View tvOverviewRectificationLine, @NonNull TextView tvOverviewRectificationRate,
      @NonNull TextView tvOverviewSum, @NonNull View tvOverviewSumLine,
      @NonNull TextView tvOverviewSumNum, @NonNull TextView tvOverviewTitle,
      @NonNull TextView tvProportion, @NonNull TextView tvRectificationNumOrders,
      @NonNull TextView tvRectificationNumRank, @NonNull TextView tvRectificationNumRankMore,
      @NonNull TextView tvRectificationNumShop, @NonNull TextView tvRectificationTimeOrders,
      @NonNull TextView tvRectificationTimeRank, @NonNull TextView tvRectificationTimeShop,
      @NonNull TextView tvSourceTitle, @NonNull TextView tvUnfinishStore,
      @NonNull View tvUnfinishStoreLine, @NonNull TextView tvUnfinishStoreTitle,
      @NonNull TextView tvUnfinishUser, @NonNull TextView tvUnfinishUserTitle,
      @NonNull View viewInspectionItemsRank, @NonNull View viewOverduePersonnelIssuesRank,
      @NonNull View viewOverview, @NonNull View viewRectificationTimeRank,
      @NonNull View viewSource) {
    // Each assignment copies one parameter into the field of the same name. No checks run here,
    // because bind has already rejected nulls before calling.
    this.rootView = rootView;
    this.btvRectificationTimeRank = btvRectificationTimeRank;
    this.btvUserRectificationTimeRank = btvUserRectificationTimeRank;
    this.combinedChart = combinedChart;
    this.cslCoverStores = cslCoverStores;
    this.cslOverview = cslOverview;
    this.cslOverviewSum = cslOverviewSum;
    this.cslSource = cslSource;
    this.cslUnfinishStore = cslUnfinishStore;
    this.cslUnfinishUser = cslUnfinishUser;
    this.ctlTabLayout = ctlTabLayout;
    this.ctlTabLayoutSticky = ctlTabLayoutSticky;
    this.ivOverviewSum = ivOverviewSum;
    this.llContent = llContent;
    this.llInspectionItemsRankNoData = llInspectionItemsRankNoData;
    this.llNoData = llNoData;
    this.llOverduePersonnelIssuesRankNoData = llOverduePersonnelIssuesRankNoData;
    this.llRectificationNumOrdersNoData = llRectificationNumOrdersNoData;
    this.llRectificationTimeRankNoData = llRectificationTimeRankNoData;
    this.llTab = llTab;
    this.llTabSticky = llTabSticky;
    this.llUserRectificationTimeRankNoData = llUserRectificationTimeRankNoData;
    this.nestedScrollView = nestedScrollView;
    this.overviewPieChart = overviewPieChart;
    this.rvInspectionItemsRank = rvInspectionItemsRank;
    this.rvOverduePersonnelIssuesRank = rvOverduePersonnelIssuesRank;
    this.rvOverview = rvOverview;
    this.rvRectificationNumOrders = rvRectificationNumOrders;
    this.rvRectificationTimeRank = rvRectificationTimeRank;
    this.rvSource = rvSource;
    this.rvUserRectificationTimeRank = rvUserRectificationTimeRank;
    this.sourcePieChart = sourcePieChart;
    this.tvCompletedNum = tvCompletedNum;
    this.tvCoverStores = tvCoverStores;
    this.tvCoverStoresLine = tvCoverStoresLine;
    this.tvCoverStoresTitle = tvCoverStoresTitle;
    this.tvInspectionItemsOrders = tvInspectionItemsOrders;
    this.tvInspectionItemsRank = tvInspectionItemsRank;
    this.tvInspectionItemsRankMore = tvInspectionItemsRankMore;
    this.tvInspectionItemsShop = tvInspectionItemsShop;
    this.tvOverduePersonnelIssuesRankMore = tvOverduePersonnelIssuesRankMore;
    this.tvOverviewCompletion = tvOverviewCompletion;
    this.tvOverviewCompletionRate = tvOverviewCompletionRate;
    this.tvOverviewDetails = tvOverviewDetails;
    this.tvOverviewExpired = tvOverviewExpired;
    this.tvOverviewExpiredLine = tvOverviewExpiredLine;
    this.tvOverviewExpiredRate = tvOverviewExpiredRate;
    this.tvOverviewRectification = tvOverviewRectification;
    this.tvOverviewRectificationLine = tvOverviewRectificationLine;
    this.tvOverviewRectificationRate = tvOverviewRectificationRate;
    this.tvOverviewSum = tvOverviewSum;
    this.tvOverviewSumLine = tvOverviewSumLine;
    this.tvOverviewSumNum = tvOverviewSumNum;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvProportion = tvProportion;
    this.tvRectificationNumOrders = tvRectificationNumOrders;
    this.tvRectificationNumRank = tvRectificationNumRank;
    this.tvRectificationNumRankMore = tvRectificationNumRankMore;
    this.tvRectificationNumShop = tvRectificationNumShop;
    this.tvRectificationTimeOrders = tvRectificationTimeOrders;
    this.tvRectificationTimeRank = tvRectificationTimeRank;
    this.tvRectificationTimeShop = tvRectificationTimeShop;
    this.tvSourceTitle = tvSourceTitle;
    this.tvUnfinishStore = tvUnfinishStore;
    this.tvUnfinishStoreLine = tvUnfinishStoreLine;
    this.tvUnfinishStoreTitle = tvUnfinishStoreTitle;
    this.tvUnfinishUser = tvUnfinishUser;
    this.tvUnfinishUserTitle = tvUnfinishUserTitle;
    this.viewInspectionItemsRank = viewInspectionItemsRank;
    this.viewOverduePersonnelIssuesRank = viewOverduePersonnelIssuesRank;
    this.viewOverview = viewOverview;
    this.viewRectificationTimeRank = viewRectificationTimeRank;
    this.viewSource = viewSource;
  }

  /**
   * Returns the stored root without any lookup. It is the same object bind received, which after
   * inflate is the top view of the layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * parent. This suits callers that add the root to a hierarchy themselves.
   */
  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand. This way bind receives
   * the inflated root itself, rather than the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets LayoutInflater build layout params for the root
    // from parent's type. With parent null, the root's layout_ attributes are not turned into
    // params.
    View root = inflater.inflate(R.layout.fragment_data_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and attaching does not change the root's own children. The
    // same views are therefore found either way.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and builds the binding only if
   * all are found. rootView must be a CoordinatorLayout, because it is cast after the lookups
   * succeed.
   */
  @NonNull
  public static FragmentDataAnalysisBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that its
    // last value survives a break and names the missing view in the exception below.
    int id;
    // A labeled block rather than a loop: each break jumps past the return straight to the error
    // path, and the only normal exit is that return. The label shares the name missingId with a
    // String declared later, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // Each step sets id before its lookup. For example, if this view is absent, id still equals
      // R.id.btv_rectification_time_rank at the break, and the exception message ends in
      // id/btv_rectification_time_rank.
      id = R.id.btv_rectification_time_rank;
      // findChildViewById is generic, so its result is cast to BorderTextView at this assignment.
      // A view with this ID of another class throws ClassCastException here instead of taking the
      // missing-ID path.
      BorderTextView btvRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (btvRectificationTimeRank == null) {
        break missingId;
      }

      id = R.id.btv_user_rectification_time_rank;
      BorderTextView btvUserRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (btvUserRectificationTimeRank == null) {
        break missingId;
      }

      // Only the first missing ID is reported. If both combined_chart and csl_source were absent,
      // the break happens here at combined_chart, and csl_source is never looked up.
      id = R.id.combined_chart;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.csl_cover_stores;
      ConstraintLayout cslCoverStores = ViewBindings.findChildViewById(rootView, id);
      if (cslCoverStores == null) {
        break missingId;
      }

      id = R.id.csl_overview;
      ConstraintLayout cslOverview = ViewBindings.findChildViewById(rootView, id);
      if (cslOverview == null) {
        break missingId;
      }

      id = R.id.csl_overview_sum;
      ConstraintLayout cslOverviewSum = ViewBindings.findChildViewById(rootView, id);
      if (cslOverviewSum == null) {
        break missingId;
      }

      id = R.id.csl_source;
      ConstraintLayout cslSource = ViewBindings.findChildViewById(rootView, id);
      if (cslSource == null) {
        break missingId;
      }

      id = R.id.csl_unfinish_store;
      ConstraintLayout cslUnfinishStore = ViewBindings.findChildViewById(rootView, id);
      if (cslUnfinishStore == null) {
        break missingId;
      }

      id = R.id.csl_unfinish_user;
      ConstraintLayout cslUnfinishUser = ViewBindings.findChildViewById(rootView, id);
      if (cslUnfinishUser == null) {
        break missingId;
      }

      // A layout that contains only one of ctl_tab_layout and ctl_tab_layout_sticky fails bind,
      // because both IDs must resolve.
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout_sticky;
      CommonTabLayout ctlTabLayoutSticky = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayoutSticky == null) {
        break missingId;
      }

      id = R.id.iv_overview_sum;
      ImageView ivOverviewSum = ViewBindings.findChildViewById(rootView, id);
      if (ivOverviewSum == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_inspection_items_rank_no_data;
      LinearLayout llInspectionItemsRankNoData = ViewBindings.findChildViewById(rootView, id);
      if (llInspectionItemsRankNoData == null) {
        break missingId;
      }

      // ll_no_data is a separate required ID from the ll_*_no_data IDs around it. bind looks each
      // up on its own and treats none of them as optional.
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_overdue_personnel_issues_rank_no_data;
      LinearLayout llOverduePersonnelIssuesRankNoData = ViewBindings.findChildViewById(rootView, id);
      if (llOverduePersonnelIssuesRankNoData == null) {
        break missingId;
      }

      id = R.id.ll_rectification_num_orders_no_data;
      LinearLayout llRectificationNumOrdersNoData = ViewBindings.findChildViewById(rootView, id);
      if (llRectificationNumOrdersNoData == null) {
        break missingId;
      }

      id = R.id.ll_rectification_time_rank_no_data;
      LinearLayout llRectificationTimeRankNoData = ViewBindings.findChildViewById(rootView, id);
      if (llRectificationTimeRankNoData == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_sticky;
      LinearLayout llTabSticky = ViewBindings.findChildViewById(rootView, id);
      if (llTabSticky == null) {
        break missingId;
      }

      id = R.id.ll_user_rectification_time_rank_no_data;
      LinearLayout llUserRectificationTimeRankNoData = ViewBindings.findChildViewById(rootView, id);
      if (llUserRectificationTimeRankNoData == null) {
        break missingId;
      }

      // This ID is the only one written in camel case. Renaming it in the layout without changing
      // this reference leaves R.id.nestedScrollView undefined, and bind stops compiling.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overview_pie_chart;
      PieChart overviewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (overviewPieChart == null) {
        break missingId;
      }

      id = R.id.rv_inspection_items_rank;
      RecyclerView rvInspectionItemsRank = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectionItemsRank == null) {
        break missingId;
      }

      id = R.id.rv_overdue_personnel_issues_rank;
      RecyclerView rvOverduePersonnelIssuesRank = ViewBindings.findChildViewById(rootView, id);
      if (rvOverduePersonnelIssuesRank == null) {
        break missingId;
      }

      // rv_overview falls in the middle of the RecyclerView lookups because the order is by name,
      // not by position in the layout. Lookup order therefore says nothing about where views
      // appear on screen.
      id = R.id.rv_overview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      id = R.id.rv_rectification_num_orders;
      RecyclerView rvRectificationNumOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvRectificationNumOrders == null) {
        break missingId;
      }

      id = R.id.rv_rectification_time_rank;
      RecyclerView rvRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRectificationTimeRank == null) {
        break missingId;
      }

      id = R.id.rv_source;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.rv_user_rectification_time_rank;
      RecyclerView rvUserRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRectificationTimeRank == null) {
        break missingId;
      }

      // source_pie_chart is looked up after all the RecyclerView IDs because of the name ordering,
      // even though it has the same type as overview_pie_chart.
      id = R.id.source_pie_chart;
      PieChart sourcePieChart = ViewBindings.findChildViewById(rootView, id);
      if (sourcePieChart == null) {
        break missingId;
      }

      id = R.id.tv_completed_num;
      TextView tvCompletedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedNum == null) {
        break missingId;
      }

      id = R.id.tv_cover_stores;
      TextView tvCoverStores = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStores == null) {
        break missingId;
      }

      // Assigned to a View variable, so a view of any class with this ID passes. Only a missing ID
      // makes this step break.
      id = R.id.tv_cover_stores_line;
      View tvCoverStoresLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStoresLine == null) {
        break missingId;
      }

      id = R.id.tv_cover_stores_title;
      TextView tvCoverStoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStoresTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_items_orders;
      TextView tvInspectionItemsOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemsOrders == null) {
        break missingId;
      }

      id = R.id.tv_inspection_items_rank;
      TextView tvInspectionItemsRank = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemsRank == null) {
        break missingId;
      }

      id = R.id.tv_inspection_items_rank_more;
      TextView tvInspectionItemsRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemsRankMore == null) {
        break missingId;
      }

      id = R.id.tv_inspection_items_shop;
      TextView tvInspectionItemsShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemsShop == null) {
        break missingId;
      }

      id = R.id.tv_overdue_personnel_issues_rank_more;
      TextView tvOverduePersonnelIssuesRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOverduePersonnelIssuesRankMore == null) {
        break missingId;
      }

      id = R.id.tv_overview_completion;
      TextView tvOverviewCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewCompletion == null) {
        break missingId;
      }

      id = R.id.tv_overview_completion_rate;
      TextView tvOverviewCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_overview_details;
      TextView tvOverviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewDetails == null) {
        break missingId;
      }

      id = R.id.tv_overview_expired;
      TextView tvOverviewExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewExpired == null) {
        break missingId;
      }

      // tv_overview_expired_line is taken as a plain View, so this step can fail only through
      // absence, never through its class.
      id = R.id.tv_overview_expired_line;
      View tvOverviewExpiredLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewExpiredLine == null) {
        break missingId;
      }

      id = R.id.tv_overview_expired_rate;
      TextView tvOverviewExpiredRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewExpiredRate == null) {
        break missingId;
      }

      id = R.id.tv_overview_rectification;
      TextView tvOverviewRectification = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewRectification == null) {
        break missingId;
      }

      id = R.id.tv_overview_rectification_line;
      View tvOverviewRectificationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewRectificationLine == null) {
        break missingId;
      }

      id = R.id.tv_overview_rectification_rate;
      TextView tvOverviewRectificationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewRectificationRate == null) {
        break missingId;
      }

      id = R.id.tv_overview_sum;
      TextView tvOverviewSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewSum == null) {
        break missingId;
      }

      id = R.id.tv_overview_sum_line;
      View tvOverviewSumLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewSumLine == null) {
        break missingId;
      }

      id = R.id.tv_overview_sum_num;
      TextView tvOverviewSumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewSumNum == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_rectification_num_orders;
      TextView tvRectificationNumOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationNumOrders == null) {
        break missingId;
      }

      id = R.id.tv_rectification_num_rank;
      TextView tvRectificationNumRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationNumRank == null) {
        break missingId;
      }

      id = R.id.tv_rectification_num_rank_more;
      TextView tvRectificationNumRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationNumRankMore == null) {
        break missingId;
      }

      id = R.id.tv_rectification_num_shop;
      TextView tvRectificationNumShop = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationNumShop == null) {
        break missingId;
      }

      id = R.id.tv_rectification_time_orders;
      TextView tvRectificationTimeOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationTimeOrders == null) {
        break missingId;
      }

      id = R.id.tv_rectification_time_rank;
      TextView tvRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationTimeRank == null) {
        break missingId;
      }

      id = R.id.tv_rectification_time_shop;
      TextView tvRectificationTimeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationTimeShop == null) {
        break missingId;
      }

      id = R.id.tv_source_title;
      TextView tvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_store;
      TextView tvUnfinishStore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishStore == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_store_line;
      View tvUnfinishStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishStoreLine == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_store_title;
      TextView tvUnfinishStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_user;
      TextView tvUnfinishUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishUser == null) {
        break missingId;
      }

      id = R.id.tv_unfinish_user_title;
      TextView tvUnfinishUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishUserTitle == null) {
        break missingId;
      }

      // The remaining five lookups are all plain View. Past this point no lookup can throw
      // ClassCastException; only a missing ID or the final root cast can still fail.
      id = R.id.view_inspection_items_rank;
      View viewInspectionItemsRank = ViewBindings.findChildViewById(rootView, id);
      if (viewInspectionItemsRank == null) {
        break missingId;
      }

      id = R.id.view_overdue_personnel_issues_rank;
      View viewOverduePersonnelIssuesRank = ViewBindings.findChildViewById(rootView, id);
      if (viewOverduePersonnelIssuesRank == null) {
        break missingId;
      }

      id = R.id.view_overview;
      View viewOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewOverview == null) {
        break missingId;
      }

      id = R.id.view_rectification_time_rank;
      View viewRectificationTimeRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRectificationTimeRank == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every local holds a non-null view and the constructor
      // call below is reached.
      id = R.id.view_source;
      View viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      // Reached only when no check above broke out. The cast throws ClassCastException if rootView
      // is not a CoordinatorLayout, and the argument list must follow the constructor's parameter
      // order exactly.
      return new FragmentDataAnalysisBinding((CoordinatorLayout) rootView, btvRectificationTimeRank,
          btvUserRectificationTimeRank, combinedChart, cslCoverStores, cslOverview, cslOverviewSum,
          cslSource, cslUnfinishStore, cslUnfinishUser, ctlTabLayout, ctlTabLayoutSticky,
          ivOverviewSum, llContent, llInspectionItemsRankNoData, llNoData,
          llOverduePersonnelIssuesRankNoData, llRectificationNumOrdersNoData,
          llRectificationTimeRankNoData, llTab, llTabSticky, llUserRectificationTimeRankNoData,
          nestedScrollView, overviewPieChart, rvInspectionItemsRank, rvOverduePersonnelIssuesRank,
          rvOverview, rvRectificationNumOrders, rvRectificationTimeRank, rvSource,
          rvUserRectificationTimeRank, sourcePieChart, tvCompletedNum, tvCoverStores,
          tvCoverStoresLine, tvCoverStoresTitle, tvInspectionItemsOrders, tvInspectionItemsRank,
          tvInspectionItemsRankMore, tvInspectionItemsShop, tvOverduePersonnelIssuesRankMore,
          tvOverviewCompletion, tvOverviewCompletionRate, tvOverviewDetails, tvOverviewExpired,
          tvOverviewExpiredLine, tvOverviewExpiredRate, tvOverviewRectification,
          tvOverviewRectificationLine, tvOverviewRectificationRate, tvOverviewSum, tvOverviewSumLine,
          tvOverviewSumNum, tvOverviewTitle, tvProportion, tvRectificationNumOrders,
          tvRectificationNumRank, tvRectificationNumRankMore, tvRectificationNumShop,
          tvRectificationTimeOrders, tvRectificationTimeRank, tvRectificationTimeShop,
          tvSourceTitle, tvUnfinishStore, tvUnfinishStoreLine, tvUnfinishStoreTitle,
          tvUnfinishUser, tvUnfinishUserTitle, viewInspectionItemsRank,
          viewOverduePersonnelIssuesRank, viewOverview, viewRectificationTimeRank, viewSource);
    }
    // Runs only after a break. getResourceName turns the saved id into the full package:type/entry
    // name; for example, a missing combined_chart gives a message ending in id/combined_chart.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is signalled with a NullPointerException rather than a custom type, so callers
    // who want to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
