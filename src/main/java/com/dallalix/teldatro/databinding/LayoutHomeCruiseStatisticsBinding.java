/*
 * Binds the layout_home_cruise_statistics layout: a LinearLayout root holding count and percent
 * TextViews, a PieChart, two RecyclerViews and a StateView. inflate builds the tree and passes it
 * to bind, which finds twelve children by ID and hands them, with the root, to the private
 * constructor. The lookups stop at the first missing view and report its resource name in the
 * exception.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class LayoutHomeCruiseStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCover;

  /**
   * Refers to the same object as rootView, so this field and getRoot() can be used
   * interchangeably; changes through either affect one view.
   */
  @NonNull
  public final LinearLayout llCruiseStatisticsRoot;

  @NonNull
  public final LinearLayout llUnCover;

  @NonNull
  public final PieChart piechartShopComplete;

  @NonNull
  public final RecyclerView rcyRankList;

  @NonNull
  public final RecyclerView recycleCruise;

  @NonNull
  public final StateView stateviewRank;

  @NonNull
  public final TextView tvCompleteCout;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvCoverCount;

  @NonNull
  public final TextView tvCoverPercent;

  @NonNull
  public final TextView tvUnCoverCount;

  @NonNull
  public final TextView tvUnCoverPercent;

  private LayoutHomeCruiseStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llCruiseStatisticsRoot,
      @NonNull LinearLayout llUnCover, @NonNull PieChart piechartShopComplete,
      @NonNull RecyclerView rcyRankList, @NonNull RecyclerView recycleCruise,
      @NonNull StateView stateviewRank, @NonNull TextView tvCompleteCout,
      @NonNull TextView tvCompletePercent, @NonNull TextView tvCoverCount,
      @NonNull TextView tvCoverPercent, @NonNull TextView tvUnCoverCount,
      @NonNull TextView tvUnCoverPercent) {
    this.rootView = rootView;
    this.llCover = llCover;
    this.llCruiseStatisticsRoot = llCruiseStatisticsRoot;
    this.llUnCover = llUnCover;
    this.piechartShopComplete = piechartShopComplete;
    this.rcyRankList = rcyRankList;
    this.recycleCruise = recycleCruise;
    this.stateviewRank = stateviewRank;
    this.tvCompleteCout = tvCompleteCout;
    this.tvCompletePercent = tvCompletePercent;
    this.tvCoverCount = tvCoverCount;
    this.tvCoverPercent = tvCoverPercent;
    this.tvUnCoverCount = tvUnCoverCount;
    this.tvUnCoverPercent = tvUnCoverPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCruiseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCruiseStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the LinearLayout root itself; addView
    // below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_cruise_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCruiseStatisticsBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; a break leaves it at the failed ID for the message after the
    // block.
    int id;
    missingId: {
      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      // No lookup is done for this entry: the root itself is cast and used. id stays at ll_cover
      // until the next lookup, so this step can only fail with ClassCastException, never with a
      // missing-ID error.
      LinearLayout llCruiseStatisticsRoot = (LinearLayout) rootView;

      id = R.id.ll_un_cover;
      LinearLayout llUnCover = ViewBindings.findChildViewById(rootView, id);
      if (llUnCover == null) {
        break missingId;
      }

      id = R.id.piechart_shop_complete;
      // findChildViewById returns whatever type the variable expects, so a view with this ID that
      // is not a PieChart fails with ClassCastException at this assignment rather than taking the
      // missing-ID path.
      PieChart piechartShopComplete = ViewBindings.findChildViewById(rootView, id);
      if (piechartShopComplete == null) {
        break missingId;
      }

      id = R.id.rcy_rank_list;
      RecyclerView rcyRankList = ViewBindings.findChildViewById(rootView, id);
      if (rcyRankList == null) {
        break missingId;
      }

      id = R.id.recycle_cruise;
      RecyclerView recycleCruise = ViewBindings.findChildViewById(rootView, id);
      if (recycleCruise == null) {
        break missingId;
      }

      id = R.id.stateview_rank;
      StateView stateviewRank = ViewBindings.findChildViewById(rootView, id);
      if (stateviewRank == null) {
        break missingId;
      }

      id = R.id.tv_complete_cout;
      TextView tvCompleteCout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCout == null) {
        break missingId;
      }

      id = R.id.tv_complete_percent;
      TextView tvCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePercent == null) {
        break missingId;
      }

      id = R.id.tv_cover_count;
      TextView tvCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCount == null) {
        break missingId;
      }

      id = R.id.tv_cover_percent;
      TextView tvCoverPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverPercent == null) {
        break missingId;
      }

      id = R.id.tv_un_cover_count;
      TextView tvUnCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCoverCount == null) {
        break missingId;
      }

      id = R.id.tv_un_cover_percent;
      TextView tvUnCoverPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCoverPercent == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is passed twice, once as rootView
      // and once as llCruiseStatisticsRoot.
      return new LayoutHomeCruiseStatisticsBinding((LinearLayout) rootView, llCover,
          llCruiseStatisticsRoot, llUnCover, piechartShopComplete, rcyRankList, recycleCruise,
          stateviewRank, tvCompleteCout, tvCompletePercent, tvCoverCount, tvCoverPercent,
          tvUnCoverCount, tvUnCoverPercent);
    }
    // Example: if rcy_rank_list is absent, id equals R.id.rcy_rank_list when the block exits, so
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
