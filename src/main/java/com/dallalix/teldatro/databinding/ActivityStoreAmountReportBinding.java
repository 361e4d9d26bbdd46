/*
 * Binds the activity_store_amount_report layout, whose root is a LinearLayoutCompat, to 24 typed
 * child views: layouts, images, texts, a RecyclerView, a StateView and a CombinedChart from the
 * MPAndroidChart library. Both inflate overloads inflate the resource and end in bind, which looks
 * each child up by id in a fixed order and stops at the first one absent. Only after all 24 are
 * found does the private constructor run, so every public field of a returned binding is non-null.
 * A layout missing any of these ids, or with a different root type, fails in bind rather than
 * later in a caller.
 */
package com.dallalix.teldatro.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityStoreAmountReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, so it keeps
   * pointing at the view found during bind.
   */
  @NonNull
  public final FrameLayout flStoreAmountChart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSortName;

  /**
   * The view with id lc_store_amount must be a CombinedChart; the generic lookup result is cast on
   * assignment in bind, so a view of another type throws ClassCastException there.
   */
  @NonNull
  public final CombinedChart lcStoreAmount;

  /**
   * This container and the tips layouts below are located like any other child; bind does not read
   * their contents or visibility.
   */
  @NonNull
  public final LinearLayout llFourTypeTotalNumberStores;

  /**
   * Unlike the other ll fields this one is typed LinearLayoutCompat, so the view with id
   * ll_sort_name must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat llSortName;

  @NonNull
  public final LinearLayout llTotalNumberClosedStoresTips;

  @NonNull
  public final LinearLayout llTotalNumberExpiredStoresTips;

  @NonNull
  public final LinearLayout llTotalNumberExpiringStoresTips;

  @NonNull
  public final LinearLayout llTotalNumberStores;

  @NonNull
  public final LinearLayout llTotalNumberStoresTips;

  @NonNull
  public final LinearLayout llTotalNumberValidStoresTips;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlTagHeader;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStoreAmountList;

  @NonNull
  public final StateView svStoreAmountEmpty;

  /**
   * Every TextView field from here through tvTotalNumberValidStores is found by a matching
   * snake_case id, as tvSortTime by R.id.tv_sort_time.
   */
  @NonNull
  public final TextView tvNewAddStoreAmountTag;

  @NonNull
  public final TextView tvSortTime;

  @NonNull
  public final TextView tvStoreAmountTag;

  @NonNull
  public final TextView tvTotalNumberClosedStores;

  @NonNull
  public final TextView tvTotalNumberExpiredStores;

  @NonNull
  public final TextView tvTotalNumberExpiringStores;

  @NonNull
  public final TextView tvTotalNumberStores;

  @NonNull
  public final TextView tvTotalNumberValidStores;

  /**
   * Takes the root followed by the 24 children in the same alphabetical-by-name order as the
   * fields; only bind calls it, so its arguments always come from a completed lookup chain.
   */
  private ActivityStoreAmountReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flStoreAmountChart, @NonNull ImageView ivBack,
      @NonNull ImageView ivSortName, @NonNull CombinedChart lcStoreAmount,
      @NonNull LinearLayout llFourTypeTotalNumberStores, @NonNull LinearLayoutCompat llSortName,
      @NonNull LinearLayout llTotalNumberClosedStoresTips,
      @NonNull LinearLayout llTotalNumberExpiredStoresTips,
      @NonNull LinearLayout llTotalNumberExpiringStoresTips,
      @NonNull LinearLayout llTotalNumberStores, @NonNull LinearLayout llTotalNumberStoresTips,
      @NonNull LinearLayout llTotalNumberValidStoresTips, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvStoreAmountList,
      @NonNull StateView svStoreAmountEmpty, @NonNull TextView tvNewAddStoreAmountTag,
      @NonNull TextView tvSortTime, @NonNull TextView tvStoreAmountTag,
      @NonNull TextView tvTotalNumberClosedStores, @NonNull TextView tvTotalNumberExpiredStores,
      @NonNull TextView tvTotalNumberExpiringStores, @NonNull TextView tvTotalNumberStores,
      @NonNull TextView tvTotalNumberValidStores) {
    this.rootView = rootView;
    this.flStoreAmountChart = flStoreAmountChart;
    this.ivBack = ivBack;
    this.ivSortName = ivSortName;
    this.lcStoreAmount = lcStoreAmount;
    this.llFourTypeTotalNumberStores = llFourTypeTotalNumberStores;
    this.llSortName = llSortName;
    this.llTotalNumberClosedStoresTips = llTotalNumberClosedStoresTips;
    this.llTotalNumberExpiredStoresTips = llTotalNumberExpiredStoresTips;
    this.llTotalNumberExpiringStoresTips = llTotalNumberExpiringStoresTips;
    this.llTotalNumberStores = llTotalNumberStores;
    this.llTotalNumberStoresTips = llTotalNumberStoresTips;
    this.llTotalNumberValidStoresTips = llTotalNumberValidStoresTips;
    this.rlFilter = rlFilter;
    this.rlTagHeader = rlTagHeader;
    this.rvStoreAmountList = rvStoreAmountList;
    this.svStoreAmountEmpty = svStoreAmountEmpty;
    this.tvNewAddStoreAmountTag = tvNewAddStoreAmountTag;
    this.tvSortTime = tvSortTime;
    this.tvStoreAmountTag = tvStoreAmountTag;
    this.tvTotalNumberClosedStores = tvTotalNumberClosedStores;
    this.tvTotalNumberExpiredStores = tvTotalNumberExpiredStores;
    this.tvTotalNumberExpiringStores = tvTotalNumberExpiringStores;
    this.tvTotalNumberStores = tvTotalNumberStores;
    this.tvTotalNumberValidStores = tvTotalNumberValidStores;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The child fields were captured once in bind and are not looked up again, so they refer to
    // the views present at that time.
    return rootView;
  }

  @NonNull
  public static ActivityStoreAmountReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAmountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only informs the generated layout params, since attaching is
    // deferred to the addView below.
    View root = inflater.inflate(R.layout.activity_store_amount_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    // Inflated and attached views go through the same lookups, so a missing id fails here before
    // the caller receives anything; if attached, the root stays in parent even when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAmountReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces 24 nested ifs: each null lookup breaks out, skipping the
    // constructor call, and id keeps the last value assigned to it.
    missingId: {
      // Lookups run in the constructor's argument order and the first absent id ends the chain;
      // with fl_store_amount_chart present and iv_back absent, the error names iv_back and the
      // remaining 22 ids are never checked.
      id = R.id.fl_store_amount_chart;
      FrameLayout flStoreAmountChart = ViewBindings.findChildViewById(rootView, id);
      if (flStoreAmountChart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.lc_store_amount;
      CombinedChart lcStoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (lcStoreAmount == null) {
        break missingId;
      }

      id = R.id.ll_four_type_total_number_stores;
      LinearLayout llFourTypeTotalNumberStores = ViewBindings.findChildViewById(rootView, id);
      if (llFourTypeTotalNumberStores == null) {
        break missingId;
      }

      id = R.id.ll_sort_name;
      LinearLayoutCompat llSortName = ViewBindings.findChildViewById(rootView, id);
      if (llSortName == null) {
        break missingId;
      }

      id = R.id.ll_total_number_closed_stores_tips;
      LinearLayout llTotalNumberClosedStoresTips = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberClosedStoresTips == null) {
        break missingId;
      }

      id = R.id.ll_total_number_expired_stores_tips;
      LinearLayout llTotalNumberExpiredStoresTips = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberExpiredStoresTips == null) {
        break missingId;
      }

      id = R.id.ll_total_number_expiring_stores_tips;
      LinearLayout llTotalNumberExpiringStoresTips = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberExpiringStoresTips == null) {
        break missingId;
      }

      id = R.id.ll_total_number_stores;
      LinearLayout llTotalNumberStores = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberStores == null) {
        break missingId;
      }

      id = R.id.ll_total_number_stores_tips;
      LinearLayout llTotalNumberStoresTips = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberStoresTips == null) {
        break missingId;
      }

      id = R.id.ll_total_number_valid_stores_tips;
      LinearLayout llTotalNumberValidStoresTips = ViewBindings.findChildViewById(rootView, id);
      if (llTotalNumberValidStoresTips == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_store_amount_list;
      RecyclerView rvStoreAmountList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreAmountList == null) {
        break missingId;
      }

      id = R.id.sv_store_amount_empty;
      StateView svStoreAmountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (svStoreAmountEmpty == null) {
        break missingId;
      }

      id = R.id.tv_new_add_store_amount_tag;
      TextView tvNewAddStoreAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddStoreAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.tv_store_amount_tag;
      TextView tvStoreAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_total_number_closed_stores;
      TextView tvTotalNumberClosedStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberClosedStores == null) {
        break missingId;
      }

      id = R.id.tv_total_number_expired_stores;
      TextView tvTotalNumberExpiredStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberExpiredStores == null) {
        break missingId;
      }

      id = R.id.tv_total_number_expiring_stores;
      TextView tvTotalNumberExpiringStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberExpiringStores == null) {
        break missingId;
      }

      id = R.id.tv_total_number_stores;
      TextView tvTotalNumberStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberStores == null) {
        break missingId;
      }

      id = R.id.tv_total_number_valid_stores;
      TextView tvTotalNumberValidStores = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberValidStores == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of rootView to LinearLayoutCompat
      // throws ClassCastException if the layout root is another type.
      return new ActivityStoreAmountReportBinding((LinearLayoutCompat) rootView, flStoreAmountChart,
          ivBack, ivSortName, lcStoreAmount, llFourTypeTotalNumberStores, llSortName,
          llTotalNumberClosedStoresTips, llTotalNumberExpiredStoresTips,
          llTotalNumberExpiringStoresTips, llTotalNumberStores, llTotalNumberStoresTips,
          llTotalNumberValidStoresTips, rlFilter, rlTagHeader, rvStoreAmountList, svStoreAmountEmpty,
          tvNewAddStoreAmountTag, tvSortTime, tvStoreAmountTag, tvTotalNumberClosedStores,
          tvTotalNumberExpiredStores, tvTotalNumberExpiringStores, tvTotalNumberStores,
          tvTotalNumberValidStores);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
