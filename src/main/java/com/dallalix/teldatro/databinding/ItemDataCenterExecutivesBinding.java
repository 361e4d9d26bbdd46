/*
 * Binds the item_data_center_executives layout to typed final fields. Its LinearLayout root holds
 * a LineChart, a RecyclerView, a RateView and two TextViews. The inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It checks the five children one by one and throws before any instance exists
 * if one is absent, so holders of this binding can use every field without null checks.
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

import com.github.mikephil.charting.charts.LineChart;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.homepagev2.RateView;

public final class ItemDataCenterExecutivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart dataCenterExecutivesLineChart;

  @NonNull
  public final RecyclerView dataCenterExecutivesRecyclerview;

  @NonNull
  public final RateView dataCenterExecutivesRvRate;

  @NonNull
  public final TextView dataCenterExecutivesTvSale;

  @NonNull
  public final TextView dataCenterExecutivesTvWeekSale;

  private ItemDataCenterExecutivesBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart dataCenterExecutivesLineChart,
      @NonNull RecyclerView dataCenterExecutivesRecyclerview,
      @NonNull RateView dataCenterExecutivesRvRate, @NonNull TextView dataCenterExecutivesTvSale,
      @NonNull TextView dataCenterExecutivesTvWeekSale) {
    this.rootView = rootView;
    this.dataCenterExecutivesLineChart = dataCenterExecutivesLineChart;
    this.dataCenterExecutivesRecyclerview = dataCenterExecutivesRecyclerview;
    this.dataCenterExecutivesRvRate = dataCenterExecutivesRvRate;
    this.dataCenterExecutivesTvSale = dataCenterExecutivesTvSale;
    this.dataCenterExecutivesTvWeekSale = dataCenterExecutivesTvWeekSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCenterExecutivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent while leaving
    // the root detached. addView below then attaches it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_data_center_executives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterExecutivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If the chart and the RecyclerView are
    // found but the RateView is not, id still holds data_center_executives_rv_rate when the block
    // exits. That is the id reported, even if later views are also absent.
    missingId: {
      id = R.id.data_center_executives_line_chart;
      LineChart dataCenterExecutivesLineChart = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterExecutivesLineChart == null) {
        break missingId;
      }

      id = R.id.data_center_executives_recyclerview;
      RecyclerView dataCenterExecutivesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterExecutivesRecyclerview == null) {
        break missingId;
      }

      id = R.id.data_center_executives_rv_rate;
      RateView dataCenterExecutivesRvRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterExecutivesRvRate == null) {
        break missingId;
      }

      id = R.id.data_center_executives_tv_sale;
      TextView dataCenterExecutivesTvSale = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterExecutivesTvSale == null) {
        break missingId;
      }

      id = R.id.data_center_executives_tv_week_sale;
      TextView dataCenterExecutivesTvWeekSale = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterExecutivesTvWeekSale == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of the wrong type still gets its missing
      // children reported first. With every child present, it throws ClassCastException.
      return new ItemDataCenterExecutivesBinding((LinearLayout) rootView,
          dataCenterExecutivesLineChart, dataCenterExecutivesRecyclerview,
          dataCenterExecutivesRvRate, dataCenterExecutivesTvSale, dataCenterExecutivesTvWeekSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
