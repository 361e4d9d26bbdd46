/*
 * Holds typed references to the pie chart, the list, the stateview image and the display-name text
 * of the exam pass distribution layout. The inflate overloads build the tree from the layout
 * resource and pass it to bind. bind finds the four children by id before it constructs the
 * holder, and otherwise throws naming the first missing one.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.train.R;

public final class LayoutReportCenterExamPassDistributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PieChart pctTimeDistribute;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final ImageView stateview;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Reachable only from bind, so each field is a view that was actually found under rootView.
   */
  private LayoutReportCenterExamPassDistributeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PieChart pctTimeDistribute, @NonNull RecyclerView rvTypeList,
      @NonNull ImageView stateview, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.pctTimeDistribute = pctTimeDistribute;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCenterExamPassDistributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and attaches nothing, leaving the caller to
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCenterExamPassDistributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root, not the parent,
    // which bind then casts and searches.
    View root = inflater.inflate(R.layout.layout_report_center_exam_pass_distribute, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCenterExamPassDistributeBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its id for the error message.
    int id;
    // Lookups run in the order pct_time_distribute, rv_type_list, stateview, tv_display_name. If
    // stateview and tv_display_name are both absent, only stateview is reported.
    missingId: {
      id = R.id.pct_time_distribute;
      PieChart pctTimeDistribute = ViewBindings.findChildViewById(rootView, id);
      if (pctTimeDistribute == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new LayoutReportCenterExamPassDistributeBinding((LinearLayoutCompat) rootView,
          pctTimeDistribute, rvTypeList, stateview, tvDisplayName);
    }
    // Only a failed lookup reaches this line; the thrown NullPointerException carries the resource
    // name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
