/*
 * Holds the views of fragment_report_layout_new_product: a LinearLayout root with a tab layout, a
 * list, a refresh layout, a state view and a text view. inflate builds the tree without attaching
 * it and hands the root to bind. bind looks up the five children in a fixed order and stops at the
 * first absent one. Only a full set of children yields a binding, and its fields are fixed once it
 * is constructed.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReportLayoutNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout reportTabLayout;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFolderShop;

  private FragmentReportLayoutNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout reportTabLayout, @NonNull RecyclerView rvReport,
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
  public static FragmentReportLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout params to the
    // root. The optional addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_layout_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportLayoutNewProductBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so the exception below reports whichever of the five ids
    // failed first. If report_tab_layout and rv_report exist but smart_refresh_layout does not,
    // stateview and tv_folder_shop are skipped.
    int id;
    missingId: {
      id = R.id.report_tab_layout;
      CommonTabLayout reportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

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

      // Reached only when all five children are non-null. The LinearLayout cast comes last, so a
      // root of a different type throws ClassCastException here.
      return new FragmentReportLayoutNewProductBinding((LinearLayout) rootView, reportTabLayout,
          rvReport, smartRefreshLayout, stateview, tvFolderShop);
    }
    // getResourceName turns the int id into its full resource name for a readable message, and
    // itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
