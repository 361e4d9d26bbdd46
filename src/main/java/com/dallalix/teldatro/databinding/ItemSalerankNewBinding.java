/*
 * Binds the item_salerank_new layout: a LinearLayout root holding a HorizontalBarChart from
 * MPAndroidChart, a RadioGroup with two RadioButtons, and a StateView. Inflation passes the tree
 * to bind. bind looks up the five children by ID in order and builds the instance only if every
 * one exists. The first absent ID ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ItemSalerankNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart is found by ID like any other view; no chart data or styling is set here.
   */
  @NonNull
  public final HorizontalBarChart homev2RankBarFirst;

  @NonNull
  public final RadioButton homev2RankRadiobtnAfter;

  @NonNull
  public final RadioButton homev2RankRadiobtnFrist;

  /**
   * The group and its two buttons are bound as separate fields, so callers can check or listen on
   * the group and address each button directly.
   */
  @NonNull
  public final RadioGroup homev2RankRadiogroup;

  @NonNull
  public final StateView stateviewRank;

  private ItemSalerankNewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart homev2RankBarFirst,
      @NonNull RadioButton homev2RankRadiobtnAfter, @NonNull RadioButton homev2RankRadiobtnFrist,
      @NonNull RadioGroup homev2RankRadiogroup, @NonNull StateView stateviewRank) {
    this.rootView = rootView;
    this.homev2RankBarFirst = homev2RankBarFirst;
    this.homev2RankRadiobtnAfter = homev2RankRadiobtnAfter;
    this.homev2RankRadiobtnFrist = homev2RankRadiobtnFrist;
    this.homev2RankRadiogroup = homev2RankRadiogroup;
    this.stateviewRank = stateviewRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalerankNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalerankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root with the parent's layout params. Attaching is done
    // only by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_salerank_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalerankNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homev2_rank_bar_first;
      // The generic lookup casts to HorizontalBarChart on assignment; a view of another class
      // under this ID throws ClassCastException instead of the missing-view error.
      HorizontalBarChart homev2RankBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (homev2RankBarFirst == null) {
        break missingId;
      }

      id = R.id.homev2_rank_radiobtn_after;
      RadioButton homev2RankRadiobtnAfter = ViewBindings.findChildViewById(rootView, id);
      if (homev2RankRadiobtnAfter == null) {
        break missingId;
      }

      id = R.id.homev2_rank_radiobtn_frist;
      RadioButton homev2RankRadiobtnFrist = ViewBindings.findChildViewById(rootView, id);
      if (homev2RankRadiobtnFrist == null) {
        break missingId;
      }

      id = R.id.homev2_rank_radiogroup;
      RadioGroup homev2RankRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (homev2RankRadiogroup == null) {
        break missingId;
      }

      id = R.id.stateview_rank;
      // StateView gets the same cast-on-assignment as the standard widgets, so the layout must
      // declare exactly that class, or a subclass, under this ID.
      StateView stateviewRank = ViewBindings.findChildViewById(rootView, id);
      if (stateviewRank == null) {
        break missingId;
      }

      // Built only after all five children were found; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemSalerankNewBinding((LinearLayout) rootView, homev2RankBarFirst,
          homev2RankRadiobtnAfter, homev2RankRadiobtnFrist, homev2RankRadiogroup, stateviewRank);
    }
    // id holds the lookup that failed, e.g. R.id.homev2_rank_radiogroup if the chart and both
    // buttons were found but the group was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
