/*
 * Binds a sales-and-flow chart item: a LinearLayout root containing a combined chart, a StateView,
 * a remark text view, two FlowSaleCompareView children and a plain View. inflate creates the tree,
 * and bind looks up each child by id, stopping at the first one absent with an exception that
 * names it. The root is also stored as llroot, so that field and getRoot refer to one view.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.FlowSaleCompareView;
import com.teldatro.widget.StateView;

public final class ItemCustomflowNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart homev2SaleflowCombinedchart;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFlowSaleRemark;

  @NonNull
  public final FlowSaleCompareView viewFlow;

  /**
   * Typed only as View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final FlowSaleCompareView viewSale;

  private ItemCustomflowNewBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart homev2SaleflowCombinedchart, @NonNull LinearLayout llroot,
      @NonNull StateView stateview, @NonNull TextView tvFlowSaleRemark,
      @NonNull FlowSaleCompareView viewFlow, @NonNull View viewLine,
      @NonNull FlowSaleCompareView viewSale) {
    this.rootView = rootView;
    this.homev2SaleflowCombinedchart = homev2SaleflowCombinedchart;
    this.llroot = llroot;
    this.stateview = stateview;
    this.tvFlowSaleRemark = tvFlowSaleRemark;
    this.viewFlow = viewFlow;
    this.viewLine = viewLine;
    this.viewSale = viewSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomflowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomflowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater give the root layout params from the container without
    // attaching it.
    View root = inflater.inflate(R.layout.item_customflow_new, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomflowNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homev2_saleflow_combinedchart;
      // The chart is looked up first, so when it is absent its id is the one reported, even if
      // other views are missing too.
      CombinedChart homev2SaleflowCombinedchart = ViewBindings.findChildViewById(rootView, id);
      if (homev2SaleflowCombinedchart == null) {
        break missingId;
      }

      // The root is cast rather than searched because the child lookup looks only beneath it. This
      // step sets no id and cannot trigger the missing check, though a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llroot = (LinearLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_flow_sale_remark;
      TextView tvFlowSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowSaleRemark == null) {
        break missingId;
      }

      // The flow and sale views share one class and are told apart only by their ids, so swapping
      // those ids in the layout would swap the fields without any error.
      id = R.id.view_flow;
      FlowSaleCompareView viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_sale;
      FlowSaleCompareView viewSale = ViewBindings.findChildViewById(rootView, id);
      if (viewSale == null) {
        break missingId;
      }

      return new ItemCustomflowNewBinding((LinearLayout) rootView, homev2SaleflowCombinedchart,
          llroot, stateview, tvFlowSaleRemark, viewFlow, viewLine, viewSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
