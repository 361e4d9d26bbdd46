/*
 * Holds direct references to every view the activity_statistic_analysis layout needs, so callers
 * reach them as fields instead of repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each required child by id, stops at the first one absent
 * and throws, and otherwise passes every found view to the private constructor. The constructor
 * only stores them, so an instance can only come from bind with all views present. The root is a
 * DrawerLayout and is stored twice, as rootView for getRoot and as drawerLayoutFilter.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ActivityStatisticAnalysisBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the incoming view to DrawerLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final SimpleProgressBar barMonthProgress;

  @NonNull
  public final SimpleProgressBar barYearProgress;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than searching among the
   * children, so both fields refer to one view.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final FrameLayout flMoreData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlanProgress;

  @NonNull
  public final LinearLayout llContentPartAlreadyOpen;

  @NonNull
  public final LinearLayout llContentPartNotOpenYet;

  @NonNull
  public final LinearLayout llContentPartOverTimeOpen;

  @NonNull
  public final LinearLayout llContentPartPrepare;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final NestedScrollView nsScroll;

  /**
   * Chart from the MPAndroidChart library. This class only holds the reference and sets no data or
   * styling on it.
   */
  @NonNull
  public final CombinedChart prepareNumChart;

  @NonNull
  public final RelativeLayout rlPlanProgressTitle;

  /**
   * Held as a Toolbar, so the view found under rl_tag_header must be a Toolbar, or the assignment
   * in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final RecyclerView rvPartOpenTaskShop;

  @NonNull
  public final TextView tvBigHeaderTitle;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvMonthFinish;

  @NonNull
  public final TextView tvMonthStr;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final TextView tvOpenedNum;

  @NonNull
  public final TextView tvOverdueNum;

  @NonNull
  public final TextView tvPrepareNum;

  @NonNull
  public final TextView tvPrepareTitle;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final TextView tvYearFinishCount;

  @NonNull
  public final TextView tvYearStr;

  /**
   * Private so that bind is the only way in. It just stores each already-verified reference, with
   * rootView and drawerLayoutFilter receiving the same DrawerLayout.
   */
  private ActivityStatisticAnalysisBinding(@NonNull DrawerLayout rootView,
      @NonNull SimpleProgressBar barMonthProgress, @NonNull SimpleProgressBar barYearProgress,
      @NonNull DrawerLayout drawerLayoutFilter, @NonNull FrameLayout flMoreData,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlanProgress,
      @NonNull LinearLayout llContentPartAlreadyOpen,
      @NonNull LinearLayout llContentPartNotOpenYet,
      @NonNull LinearLayout llContentPartOverTimeOpen,
      @NonNull LinearLayout llContentPartPrepare, @NonNull LinearLayout llFilterView,
      @NonNull NestedScrollView nsScroll, @NonNull CombinedChart prepareNumChart,
      @NonNull RelativeLayout rlPlanProgressTitle, @NonNull Toolbar rlTagHeader,
      @NonNull RecyclerView rvPartOpenTaskShop, @NonNull TextView tvBigHeaderTitle,
      @NonNull TextView tvGlobalName, @NonNull TextView tvMonthFinish,
      @NonNull TextView tvMonthStr, @NonNull TextView tvOpenNum, @NonNull TextView tvOpenedNum,
      @NonNull TextView tvOverdueNum, @NonNull TextView tvPrepareNum,
      @NonNull TextView tvPrepareTitle, @NonNull TextView tvTimeFilter,
      @NonNull TextView tvYearFinishCount, @NonNull TextView tvYearStr) {
    this.rootView = rootView;
    this.barMonthProgress = barMonthProgress;
    this.barYearProgress = barYearProgress;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.flMoreData = flMoreData;
    this.ivBack = ivBack;
    this.ivPlanProgress = ivPlanProgress;
    this.llContentPartAlreadyOpen = llContentPartAlreadyOpen;
    this.llContentPartNotOpenYet = llContentPartNotOpenYet;
    this.llContentPartOverTimeOpen = llContentPartOverTimeOpen;
    this.llContentPartPrepare = llContentPartPrepare;
    this.llFilterView = llFilterView;
    this.nsScroll = nsScroll;
    this.prepareNumChart = prepareNumChart;
    this.rlPlanProgressTitle = rlPlanProgressTitle;
    this.rlTagHeader = rlTagHeader;
    this.rvPartOpenTaskShop = rvPartOpenTaskShop;
    this.tvBigHeaderTitle = tvBigHeaderTitle;
    this.tvGlobalName = tvGlobalName;
    this.tvMonthFinish = tvMonthFinish;
    this.tvMonthStr = tvMonthStr;
    this.tvOpenNum = tvOpenNum;
    this.tvOpenedNum = tvOpenedNum;
    this.tvOverdueNum = tvOverdueNum;
    this.tvPrepareNum = tvPrepareNum;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvTimeFilter = tvTimeFilter;
    this.tvYearFinishCount = tvYearFinishCount;
    this.tvYearStr = tvYearStr;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to DrawerLayout, so callers need no cast
   * to use drawer methods on the root.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root gets no layout params from a container
   * and is attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityStatisticAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent passed but attachment forced off, so the parent can supply layout
   * params for the root while addView is done here only when attachToParent is true. That case
   * needs a non-null parent, since addView is called on it. bind runs after addView, so a missing
   * child throws even though the root has already been added.
   */
  @NonNull
  public static ActivityStatisticAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistic_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, from bar_month_progress first to tv_year_str last.
   * When several are absent, only the earliest in that order is reported. Nothing is returned on
   * failure, so callers never receive a binding with null fields.
   */
  @NonNull
  public static ActivityStatisticAnalysisBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it with id
    // still set, while a complete set of views returns from inside the block.
    missingId: {
      id = R.id.bar_month_progress;
      SimpleProgressBar barMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (barMonthProgress == null) {
        break missingId;
      }

      id = R.id.bar_year_progress;
      SimpleProgressBar barYearProgress = ViewBindings.findChildViewById(rootView, id);
      if (barYearProgress == null) {
        break missingId;
      }

      // No lookup here: the root itself is the DrawerLayout, so it is cast and reused rather than
      // searched for among its children.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.fl_more_data;
      FrameLayout flMoreData = ViewBindings.findChildViewById(rootView, id);
      if (flMoreData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_plan_progress;
      ImageView ivPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanProgress == null) {
        break missingId;
      }

      id = R.id.ll_content_part_already_open;
      LinearLayout llContentPartAlreadyOpen = ViewBindings.findChildViewById(rootView, id);
      if (llContentPartAlreadyOpen == null) {
        break missingId;
      }

      id = R.id.ll_content_part_not_open_yet;
      LinearLayout llContentPartNotOpenYet = ViewBindings.findChildViewById(rootView, id);
      if (llContentPartNotOpenYet == null) {
        break missingId;
      }

      id = R.id.ll_content_part_over_time_open;
      LinearLayout llContentPartOverTimeOpen = ViewBindings.findChildViewById(rootView, id);
      if (llContentPartOverTimeOpen == null) {
        break missingId;
      }

      id = R.id.ll_content_part_prepare;
      LinearLayout llContentPartPrepare = ViewBindings.findChildViewById(rootView, id);
      if (llContentPartPrepare == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.prepare_num_chart;
      CombinedChart prepareNumChart = ViewBindings.findChildViewById(rootView, id);
      if (prepareNumChart == null) {
        break missingId;
      }

      id = R.id.rl_plan_progress_title;
      RelativeLayout rlPlanProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanProgressTitle == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_part_open_task_shop;
      RecyclerView rvPartOpenTaskShop = ViewBindings.findChildViewById(rootView, id);
      if (rvPartOpenTaskShop == null) {
        break missingId;
      }

      id = R.id.tv_big_header_title;
      TextView tvBigHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      id = R.id.tv_month_finish;
      TextView tvMonthFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFinish == null) {
        break missingId;
      }

      id = R.id.tv_month_str;
      TextView tvMonthStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthStr == null) {
        break missingId;
      }

      id = R.id.tv_open_num;
      TextView tvOpenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNum == null) {
        break missingId;
      }

      id = R.id.tv_opened_num;
      TextView tvOpenedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenedNum == null) {
        break missingId;
      }

      id = R.id.tv_overdue_num;
      TextView tvOverdueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueNum == null) {
        break missingId;
      }

      id = R.id.tv_prepare_num;
      TextView tvPrepareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareNum == null) {
        break missingId;
      }

      id = R.id.tv_prepare_title;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_filter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = R.id.tv_year_finish_count;
      TextView tvYearFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_year_str;
      TextView tvYearStr = ViewBindings.findChildViewById(rootView, id);
      if (tvYearStr == null) {
        break missingId;
      }

      // Reached only when all the required lookups found a view. The root is cast again for the
      // rootView field, giving the same object as drawerLayoutFilter.
      return new ActivityStatisticAnalysisBinding((DrawerLayout) rootView, barMonthProgress,
          barYearProgress, drawerLayoutFilter, flMoreData, ivBack, ivPlanProgress,
          llContentPartAlreadyOpen, llContentPartNotOpenYet, llContentPartOverTimeOpen,
          llContentPartPrepare, llFilterView, nsScroll, prepareNumChart, rlPlanProgressTitle,
          rlTagHeader, rvPartOpenTaskShop, tvBigHeaderTitle, tvGlobalName, tvMonthFinish,
          tvMonthStr, tvOpenNum, tvOpenedNum, tvOverdueNum, tvPrepareNum, tvPrepareTitle,
          tvTimeFilter, tvYearFinishCount, tvYearStr);
    }
    // Turns the failing numeric id into its resource name, which for that view ends in
    // id/tv_year_str, so the message names the view from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so code that guards bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
