/*
 * Binds the item_open_shop layout, exposing its RelativeLayout root, a RecyclerView and two
 * TextViews. inflate creates the tree and passes the root to bind, which finds the three children
 * by ID in order. Only if all are present does it build an instance, so the fields are never null.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemOpenShopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvAllExpand;

  @NonNull
  public final TextView tvName;

  private ItemOpenShopBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvReport,
      @NonNull TextView tvAllExpand, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.tvAllExpand = tvAllExpand;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root reaches bind. The optional
    // parent only shapes its layout parameters, and attachToParent then requires that parent to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_open_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result at any step jumps past the return to the error code, leaving id set to that
      // step's ID.
      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_all_expand;
      TextView tvAllExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvAllExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemOpenShopBinding((RelativeLayout) rootView, rvReport, tvAllExpand, tvName);
    }
    // Turns the failing ID into its package:type/entry name, so a missing tv_all_expand yields a
    // message ending in :id/tv_all_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
