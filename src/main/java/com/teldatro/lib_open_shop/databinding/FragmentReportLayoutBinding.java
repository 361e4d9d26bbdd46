/*
 * Binds fragment_report_layout, the largest layout here, with a LinearLayout root and five child
 * views. inflate builds the tree and hands it to bind. bind looks up two RecyclerViews, a
 * SmartRefreshLayout, a StateView and a TextView, in that order, and passes all of them with the
 * root to the private constructor. The first lookup that returns null stops the rest, and its ID
 * goes into a NullPointerException. Unlike the group task and process list bindings, the refresh
 * layout here is a child found by ID, not the root.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView under the report_tab_layout ID; a view of another class there fails bind
   * with ClassCastException.
   */
  @NonNull
  public final RecyclerView reportTabLayout;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderShop;

  private FragmentReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportTabLayout, @NonNull RecyclerView rvReport,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFolderShop) {
    this.rootView = rootView;
    this.reportTabLayout = reportTabLayout;
    this.rvReport = rvReport;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFolderShop = tvFolderShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params without attaching; the explicit add below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; with five checks in a row, only the first missing one is ever
    // reported.
    int id;
    missingId: {
      id = R.id.report_tab_layout;
      RecyclerView reportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // Unlike the group task and process list bindings, the refresh layout here is a child found
      // by ID, not the root.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_folder_shop;
      TextView tvFolderShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderShop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast comes last, so a wrong root type
      // shows up only once every child is present.
      return new FragmentReportLayoutBinding((LinearLayout) rootView, reportTabLayout, rvReport,
          smartRefreshLayout, stateview, tvFolderShop);
    }
    // Example: if report_tab_layout and rv_report are found but smart_refresh_layout is missing,
    // id holds R.id.smart_refresh_layout and that name is reported, whatever the later views are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
