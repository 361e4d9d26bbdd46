/*
 * Holds direct references to the views of the view_open_shop_summary_display layout, so callers
 * can fill them in without searching by id again. Every instance comes from bind. Callers reach
 * bind through one of the inflate overloads, which first inflate that layout, or directly with a
 * root they already have. bind looks up each child id in a fixed order and throws at the first one
 * it cannot find, so a returned binding has every field set. The fields are final and nothing else
 * is stored, so a binding stays tied to the one view tree it was built from.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.lib_open_shop.R;

/**
 * Exposes four parallel groups named doing, finish, not-need-do and will-doing, each a
 * RelativeLayout with count, rate and tag TextViews, alongside a pie chart, the all-task count,
 * the display name, the overtime warning and four header views.
 */
public final class ViewOpenShopSummaryDisplayBinding implements ViewBinding {
  /**
   * Private and typed LinearLayoutCompat; getRoot is the only way to reach it, and it is the view
   * to place on screen.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAllTaskCountLayout;

  @NonNull
  public final LinearLayoutCompat llOverTimeLayout;

  @NonNull
  public final PieChart pctTask;

  @NonNull
  public final RelativeLayout rlDoingCountLayout;

  @NonNull
  public final RelativeLayout rlFinishCountLayout;

  @NonNull
  public final RelativeLayout rlNotNeedDoCountLayout;

  @NonNull
  public final RelativeLayout rlOpenShopProgress;

  @NonNull
  public final RelativeLayout rlWillDoingCountLayout;

  @NonNull
  public final TextView tvAllTaskCount;

  @NonNull
  public final TextView tvDoingCountRate;

  @NonNull
  public final TextView tvDoingCountTag;

  @NonNull
  public final TextView tvDoingTaskCount;

  @NonNull
  public final TextView tvFinishCountRate;

  @NonNull
  public final TextView tvFinishCountTag;

  @NonNull
  public final TextView tvFinishTaskCount;

  @NonNull
  public final TextView tvNotNeedDoCountRate;

  @NonNull
  public final TextView tvNotNeedDoCountTag;

  @NonNull
  public final TextView tvNotNeedDoTaskCount;

  @NonNull
  public final TextView tvOpenShopDisplayName;

  @NonNull
  public final TextView tvOverTimeWarning;

  @NonNull
  public final TextView tvWillDoingCountRate;

  @NonNull
  public final TextView tvWillDoingCountTag;

  @NonNull
  public final TextView tvWillDoingTaskCount;

  /**
   * Typed as plain View, so whatever element carries this id in the layout satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewHeader01;

  @NonNull
  public final View viewHeader02;

  @NonNull
  public final View viewHeader03;

  @NonNull
  public final View viewHeader04;

  /**
   * Stores each argument as given without checks, relying on bind to have rejected nulls; adding a
   * view means adding a field, a parameter here, a lookup in bind and the matching argument in its
   * constructor call.
   */
  private ViewOpenShopSummaryDisplayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAllTaskCountLayout,
      @NonNull LinearLayoutCompat llOverTimeLayout, @NonNull PieChart pctTask,
      @NonNull RelativeLayout rlDoingCountLayout, @NonNull RelativeLayout rlFinishCountLayout,
      @NonNull RelativeLayout rlNotNeedDoCountLayout, @NonNull RelativeLayout rlOpenShopProgress,
      @NonNull RelativeLayout rlWillDoingCountLayout, @NonNull TextView tvAllTaskCount,
      @NonNull TextView tvDoingCountRate, @NonNull TextView tvDoingCountTag,
      @NonNull TextView tvDoingTaskCount, @NonNull TextView tvFinishCountRate,
      @NonNull TextView tvFinishCountTag, @NonNull TextView tvFinishTaskCount,
      @NonNull TextView tvNotNeedDoCountRate, @NonNull TextView tvNotNeedDoCountTag,
      @NonNull TextView tvNotNeedDoTaskCount, @NonNull TextView tvOpenShopDisplayName,
      @NonNull TextView tvOverTimeWarning, @NonNull TextView tvWillDoingCountRate,
      @NonNull TextView tvWillDoingCountTag, @NonNull TextView tvWillDoingTaskCount,
      @NonNull View viewHeader01, @NonNull View viewHeader02, @NonNull View viewHeader03,
      @NonNull View viewHeader04) {
    this.rootView = rootView;
    this.llAllTaskCountLayout = llAllTaskCountLayout;
    this.llOverTimeLayout = llOverTimeLayout;
    this.pctTask = pctTask;
    this.rlDoingCountLayout = rlDoingCountLayout;
    this.rlFinishCountLayout = rlFinishCountLayout;
    this.rlNotNeedDoCountLayout = rlNotNeedDoCountLayout;
    this.rlOpenShopProgress = rlOpenShopProgress;
    this.rlWillDoingCountLayout = rlWillDoingCountLayout;
    this.tvAllTaskCount = tvAllTaskCount;
    this.tvDoingCountRate = tvDoingCountRate;
    this.tvDoingCountTag = tvDoingCountTag;
    this.tvDoingTaskCount = tvDoingTaskCount;
    this.tvFinishCountRate = tvFinishCountRate;
    this.tvFinishCountTag = tvFinishCountTag;
    this.tvFinishTaskCount = tvFinishTaskCount;
    this.tvNotNeedDoCountRate = tvNotNeedDoCountRate;
    this.tvNotNeedDoCountTag = tvNotNeedDoCountTag;
    this.tvNotNeedDoTaskCount = tvNotNeedDoTaskCount;
    this.tvOpenShopDisplayName = tvOpenShopDisplayName;
    this.tvOverTimeWarning = tvOverTimeWarning;
    this.tvWillDoingCountRate = tvWillDoingCountRate;
    this.tvWillDoingCountTag = tvWillDoingCountTag;
    this.tvWillDoingTaskCount = tvWillDoingTaskCount;
    this.viewHeader01 = viewHeader01;
    this.viewHeader02 = viewHeader02;
    this.viewHeader03 = viewHeader03;
    this.viewHeader04 = viewHeader04;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object bind received, already cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ViewOpenShopSummaryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater does not turn the root's layout_ attributes into layout params,
    // so a container that adds the root later falls back to its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenShopSummaryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type from the root's
    // layout_ attributes, while false stops it attaching; with true, inflate would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_open_shop_summary_display, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; because attaching
    // happens before bind, a missing id still leaves the root added to the parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayoutCompat whose descendants carry every id looked up below; the lookups
   * search the root's children, not the root itself, so a root that is not a ViewGroup finds
   * nothing and fails at the first id.
   */
  @NonNull
  public static ViewOpenShopSummaryDisplayBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // The labelled block gives every failed lookup one exit to the shared error code after it, and
    // only a full set of views reaches the return inside. The String declared after the block
    // reuses the label's name, which Java allows since labels and variables are separate
    // namespaces.
    missingId: {
      // Lookups run in this order, so when several ids are missing the error names the earliest
      // one here, for example ll_all_task_count_layout even if every header view is also absent.
      id = R.id.ll_all_task_count_layout;
      LinearLayoutCompat llAllTaskCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllTaskCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_over_time_layout;
      LinearLayoutCompat llOverTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOverTimeLayout == null) {
        break missingId;
      }

      id = R.id.pct_task;
      // The result is cast to PieChart on assignment, so if the element with this id is another
      // view class this line throws ClassCastException instead of reaching the missing-view error.
      PieChart pctTask = ViewBindings.findChildViewById(rootView, id);
      if (pctTask == null) {
        break missingId;
      }

      id = R.id.rl_doing_count_layout;
      RelativeLayout rlDoingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDoingCountLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish_count_layout;
      RelativeLayout rlFinishCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishCountLayout == null) {
        break missingId;
      }

      id = R.id.rl_not_need_do_count_layout;
      RelativeLayout rlNotNeedDoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNotNeedDoCountLayout == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_progress;
      RelativeLayout rlOpenShopProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopProgress == null) {
        break missingId;
      }

      id = R.id.rl_will_doing_count_layout;
      RelativeLayout rlWillDoingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWillDoingCountLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_task_count;
      TextView tvAllTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_doing_count_rate;
      TextView tvDoingCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDoingCountRate == null) {
        break missingId;
      }

      id = R.id.tv_doing_count_tag;
      TextView tvDoingCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDoingCountTag == null) {
        break missingId;
      }

      id = R.id.tv_doing_task_count;
      TextView tvDoingTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoingTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_count_rate;
      TextView tvFinishCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCountRate == null) {
        break missingId;
      }

      id = R.id.tv_finish_count_tag;
      TextView tvFinishCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCountTag == null) {
        break missingId;
      }

      id = R.id.tv_finish_task_count;
      TextView tvFinishTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_not_need_do_count_rate;
      TextView tvNotNeedDoCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeedDoCountRate == null) {
        break missingId;
      }

      id = R.id.tv_not_need_do_count_tag;
      TextView tvNotNeedDoCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeedDoCountTag == null) {
        break missingId;
      }

      id = R.id.tv_not_need_do_task_count;
      TextView tvNotNeedDoTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeedDoTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_open_shop_display_name;
      TextView tvOpenShopDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenShopDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_over_time_warning;
      TextView tvOverTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimeWarning == null) {
        break missingId;
      }

      id = R.id.tv_will_doing_count_rate;
      TextView tvWillDoingCountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWillDoingCountRate == null) {
        break missingId;
      }

      id = R.id.tv_will_doing_count_tag;
      TextView tvWillDoingCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWillDoingCountTag == null) {
        break missingId;
      }

      id = R.id.tv_will_doing_task_count;
      TextView tvWillDoingTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWillDoingTaskCount == null) {
        break missingId;
      }

      id = R.id.view_header_01;
      View viewHeader01 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader01 == null) {
        break missingId;
      }

      id = R.id.view_header_02;
      View viewHeader02 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader02 == null) {
        break missingId;
      }

      id = R.id.view_header_03;
      View viewHeader03 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader03 == null) {
        break missingId;
      }

      id = R.id.view_header_04;
      View viewHeader04 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader04 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another class that holds
      // all the ids fails here with ClassCastException rather than the missing-view message.
      return new ViewOpenShopSummaryDisplayBinding((LinearLayoutCompat) rootView,
          llAllTaskCountLayout, llOverTimeLayout, pctTask, rlDoingCountLayout,
          rlFinishCountLayout, rlNotNeedDoCountLayout, rlOpenShopProgress,
          rlWillDoingCountLayout, tvAllTaskCount, tvDoingCountRate, tvDoingCountTag,
          tvDoingTaskCount, tvFinishCountRate, tvFinishCountTag, tvFinishTaskCount,
          tvNotNeedDoCountRate, tvNotNeedDoCountTag, tvNotNeedDoTaskCount,
          tvOpenShopDisplayName, tvOverTimeWarning, tvWillDoingCountRate, tvWillDoingCountTag,
          tvWillDoingTaskCount, viewHeader01, viewHeader02, viewHeader03, viewHeader04);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/pct_task when
    // the chart lookup failed, so the message reads without mapping the int back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always an exception and never a null result, so callers of bind and inflate need
    // no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
