/*
 * Binds the views of the activity_new_product_statistic_analysis layout, rooted at a
 * LinearLayoutCompat, into sixteen typed public fields. The inflate overloads create the tree and
 * call bind, which may also be given a tree inflated elsewhere. bind finds each required
 * descendant by id in a fixed order. It either passes all of them to the private constructor or
 * throws naming the first one missing. The resulting object holds unchanging references, so one
 * binding serves for the life of its view tree.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_new_product.R;

public final class ActivityNewProductStatisticAnalysisBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayoutCompat so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flMoreData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContentPartAlreadyOpen;

  @NonNull
  public final LinearLayout llContentPartNotOpenYet;

  @NonNull
  public final LinearLayout llContentPartOverTimeOpen;

  @NonNull
  public final LinearLayout llContentPartPrepare;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final CombinedChart prepareNumChart;

  @NonNull
  public final RecyclerView rvPartOpenTaskShop;

  @NonNull
  public final TextView tvBigHeaderTitle;

  @NonNull
  public final TextView tvGlobalName;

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

  /**
   * Private so instances come only from bind, after every argument has been found; the body just
   * stores them.
   */
  private ActivityNewProductStatisticAnalysisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flMoreData, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContentPartAlreadyOpen,
      @NonNull LinearLayout llContentPartNotOpenYet,
      @NonNull LinearLayout llContentPartOverTimeOpen,
      @NonNull LinearLayout llContentPartPrepare, @NonNull NestedScrollView nsScroll,
      @NonNull CombinedChart prepareNumChart, @NonNull RecyclerView rvPartOpenTaskShop,
      @NonNull TextView tvBigHeaderTitle, @NonNull TextView tvGlobalName,
      @NonNull TextView tvOpenNum, @NonNull TextView tvOpenedNum, @NonNull TextView tvOverdueNum,
      @NonNull TextView tvPrepareNum, @NonNull TextView tvPrepareTitle) {
    this.rootView = rootView;
    this.flMoreData = flMoreData;
    this.ivBack = ivBack;
    this.llContentPartAlreadyOpen = llContentPartAlreadyOpen;
    this.llContentPartNotOpenYet = llContentPartNotOpenYet;
    this.llContentPartOverTimeOpen = llContentPartOverTimeOpen;
    this.llContentPartPrepare = llContentPartPrepare;
    this.nsScroll = nsScroll;
    this.prepareNumChart = prepareNumChart;
    this.rvPartOpenTaskShop = rvPartOpenTaskShop;
    this.tvBigHeaderTitle = tvBigHeaderTitle;
    this.tvGlobalName = tvGlobalName;
    this.tvOpenNum = tvOpenNum;
    this.tvOpenedNum = tvOpenedNum;
    this.tvOverdueNum = tvOverdueNum;
    this.tvPrepareNum = tvPrepareNum;
    this.tvPrepareTitle = tvPrepareTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductStatisticAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the XML are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductStatisticAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true LayoutInflater would return the
    // parent instead of the new view that bind needs. The parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_new_product_statistic_analysis, parent, false);
    // A true flag requires a non-null parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductStatisticAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read only after a break, so when a view is absent
    // the message names that view; if several are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.fl_more_data;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // rootView is not a ViewGroup, so such a view fails here at the first step.
      FrameLayout flMoreData = ViewBindings.findChildViewById(rootView, id);
      if (flMoreData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ns_scroll;
      // Lookups cover the whole subtree, so a view nested at any depth is found, not only direct
      // children.
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.prepare_num_chart;
      // The found view is cast to CombinedChart on assignment; a view with this id of another
      // class throws ClassCastException instead of breaking out.
      CombinedChart prepareNumChart = ViewBindings.findChildViewById(rootView, id);
      if (prepareNumChart == null) {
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

      // Last check; reaching the return below means all sixteen lookups succeeded.
      id = R.id.tv_prepare_title;
      TextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, so bind accepts only a root of that type.
      return new ActivityNewProductStatisticAnalysisBinding((LinearLayoutCompat) rootView,
          flMoreData, ivBack, llContentPartAlreadyOpen, llContentPartNotOpenYet,
          llContentPartOverTimeOpen, llContentPartPrepare, nsScroll, prepareNumChart,
          rvPartOpenTaskShop, tvBigHeaderTitle, tvGlobalName, tvOpenNum, tvOpenedNum, tvOverdueNum,
          tvPrepareNum, tvPrepareTitle);
    }
    // getResourceName gives the full package:id/name string, so a missing chart yields a message
    // ending in :id/prepare_num_chart. An id with no resource name would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
