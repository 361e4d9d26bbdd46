/*
 * Wraps the item_open_shop_report layout, holding its LinearLayout root, a RecyclerView and a
 * TextView as typed fields. The inflate factories create the views and end in bind. bind looks
 * both children up by ID and passes them to the private constructor, or throws if either is
 * absent.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ItemOpenShopReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStoreHomeReport;

  @NonNull
  public final TextView tvReportName;

  private ItemOpenShopReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStoreHomeReport, @NonNull TextView tvReportName) {
    this.rootView = rootView;
    this.rvStoreHomeReport = rvStoreHomeReport;
    this.tvReportName = tvReportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than parent. A given parent only
    // provides layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_open_shop_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.rv_store_home_report;
      RecyclerView rvStoreHomeReport = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreHomeReport == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here after both lookups have succeeded.
      return new ItemOpenShopReportBinding((LinearLayout) rootView, rvStoreHomeReport,
          tvReportName);
    }
    // For example, if rv_store_home_report is missing, id still holds that ID, the message names
    // it, and tv_report_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
