/*
 * Wraps the views of the layout_home_task_statistics layout as typed fields, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing an error.
 * When every child is found, bind passes them all to the private constructor. The resulting object
 * holds only final references, so it reflects the tree as it was at bind time and does no work
 * after construction.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class LayoutHomeTaskStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llExecute;

  @NonNull
  public final LinearLayout llMyShopInfo;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llProgressRank;

  @NonNull
  public final LinearLayout llRefuse;

  /**
   * Holds the same object as rootView, because bind assigns the root itself instead of looking up
   * a child. Changes made through either field affect one and the same view.
   */
  @NonNull
  public final LinearLayout llTaskRankRoot;

  @NonNull
  public final PieChart piechartShopComplete;

  @NonNull
  public final RadioButton rbLast;

  @NonNull
  public final RadioButton rbTop;

  @NonNull
  public final RecyclerView rcyRankList;

  @NonNull
  public final RadioGroup rgTopLast;

  @NonNull
  public final StateView stateviewRank;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView tvCheckPercent;

  @NonNull
  public final TextView tvCreateInfo;

  @NonNull
  public final TextView tvExecuteCount;

  @NonNull
  public final TextView tvExecutePercent;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvPassPercent;

  @NonNull
  public final TextView tvRefuseCount;

  @NonNull
  public final TextView tvRefusePercent;

  @NonNull
  public final TextView tvStoreplanName;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutHomeTaskStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llExecute,
      @NonNull LinearLayout llMyShopInfo, @NonNull LinearLayout llPass,
      @NonNull LinearLayout llProgressRank, @NonNull LinearLayout llRefuse,
      @NonNull LinearLayout llTaskRankRoot, @NonNull PieChart piechartShopComplete,
      @NonNull RadioButton rbLast, @NonNull RadioButton rbTop, @NonNull RecyclerView rcyRankList,
      @NonNull RadioGroup rgTopLast, @NonNull StateView stateviewRank, @NonNull TextView tvCheckCount,
      @NonNull TextView tvCheckPercent, @NonNull TextView tvCreateInfo,
      @NonNull TextView tvExecuteCount, @NonNull TextView tvExecutePercent,
      @NonNull TextView tvPassCount, @NonNull TextView tvPassPercent,
      @NonNull TextView tvRefuseCount, @NonNull TextView tvRefusePercent,
      @NonNull TextView tvStoreplanName) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.llExecute = llExecute;
    this.llMyShopInfo = llMyShopInfo;
    this.llPass = llPass;
    this.llProgressRank = llProgressRank;
    this.llRefuse = llRefuse;
    this.llTaskRankRoot = llTaskRankRoot;
    this.piechartShopComplete = piechartShopComplete;
    this.rbLast = rbLast;
    this.rbTop = rbTop;
    this.rcyRankList = rcyRankList;
    this.rgTopLast = rgTopLast;
    this.stateviewRank = stateviewRank;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckPercent = tvCheckPercent;
    this.tvCreateInfo = tvCreateInfo;
    this.tvExecuteCount = tvExecuteCount;
    this.tvExecutePercent = tvExecutePercent;
    this.tvPassCount = tvPassCount;
    this.tvPassPercent = tvPassPercent;
    this.tvRefuseCount = tvRefuseCount;
    this.tvRefusePercent = tvRefusePercent;
    this.tvStoreplanName = tvStoreplanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTaskStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTaskStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Passing false
    // stops the inflater from adding the view, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.layout_home_task_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so an inflated tree goes through the same required-view checks as a
    // view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTaskStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching, so when a lookup returns null and breaks out
    // of this block, id still names the missing view. Lookups run in a fixed order and the first
    // absent view ends the search. For example, if ll_check and ll_execute are found but
    // ll_my_shop_info is not, the error reports ll_my_shop_info and the later views are never
    // checked.
    missingId: {
      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_execute;
      LinearLayout llExecute = ViewBindings.findChildViewById(rootView, id);
      if (llExecute == null) {
        break missingId;
      }

      id = R.id.ll_my_shop_info;
      LinearLayout llMyShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyShopInfo == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_progress_rank;
      LinearLayout llProgressRank = ViewBindings.findChildViewById(rootView, id);
      if (llProgressRank == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llRefuse == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is taken, so this field can never cause a
      // missing-view error.
      LinearLayout llTaskRankRoot = (LinearLayout) rootView;

      id = R.id.piechart_shop_complete;
      // findChildViewById returns whatever type the target expects, so if the view with this id is
      // not a PieChart, this assignment fails with ClassCastException rather than returning null.
      PieChart piechartShopComplete = ViewBindings.findChildViewById(rootView, id);
      if (piechartShopComplete == null) {
        break missingId;
      }

      id = R.id.rb_last;
      RadioButton rbLast = ViewBindings.findChildViewById(rootView, id);
      if (rbLast == null) {
        break missingId;
      }

      id = R.id.rb_top;
      RadioButton rbTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTop == null) {
        break missingId;
      }

      id = R.id.rcy_rank_list;
      RecyclerView rcyRankList = ViewBindings.findChildViewById(rootView, id);
      if (rcyRankList == null) {
        break missingId;
      }

      id = R.id.rg_top_last;
      RadioGroup rgTopLast = ViewBindings.findChildViewById(rootView, id);
      if (rgTopLast == null) {
        break missingId;
      }

      id = R.id.stateview_rank;
      StateView stateviewRank = ViewBindings.findChildViewById(rootView, id);
      if (stateviewRank == null) {
        break missingId;
      }

      id = R.id.tv_check_count;
      TextView tvCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCount == null) {
        break missingId;
      }

      id = R.id.tv_check_percent;
      TextView tvCheckPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPercent == null) {
        break missingId;
      }

      id = R.id.tv_create_info;
      TextView tvCreateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInfo == null) {
        break missingId;
      }

      id = R.id.tv_execute_count;
      TextView tvExecuteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteCount == null) {
        break missingId;
      }

      id = R.id.tv_execute_percent;
      TextView tvExecutePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutePercent == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_pass_percent;
      TextView tvPassPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPassPercent == null) {
        break missingId;
      }

      id = R.id.tv_refuse_count;
      TextView tvRefuseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseCount == null) {
        break missingId;
      }

      id = R.id.tv_refuse_percent;
      TextView tvRefusePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefusePercent == null) {
        break missingId;
      }

      id = R.id.tv_storeplan_name;
      TextView tvStoreplanName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreplanName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast of rootView matches the
      // LinearLayout type that getRoot returns.
      return new LayoutHomeTaskStatisticsBinding((LinearLayout) rootView, llCheck, llExecute,
          llMyShopInfo, llPass, llProgressRank, llRefuse, llTaskRankRoot, piechartShopComplete,
          rbLast, rbTop, rcyRankList, rgTopLast, stateviewRank, tvCheckCount, tvCheckPercent,
          tvCreateInfo, tvExecuteCount, tvExecutePercent, tvPassCount, tvPassPercent, tvRefuseCount,
          tvRefusePercent, tvStoreplanName);
    }
    // Reached only through a break, when id holds the id whose lookup failed. getResourceName
    // turns it into the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time with that name, instead of
    // failing later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
