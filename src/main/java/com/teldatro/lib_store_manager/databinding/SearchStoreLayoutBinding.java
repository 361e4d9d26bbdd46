/*
 * Binds the search_store_layout, a LinearLayout root holding an XEditText, a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and a text view. bind checks the five ids in order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads create the view tree and finish in bind, and every reference
 * is fixed in the private constructor.
 */
package com.teldatro.lib_store_manager.databinding;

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

import com.teldatro.lib_store_manager.R;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null, because bind does not construct the binding unless et_search was found.
   */
  @NonNull
  public final XEditText etSearch;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvCancel;

  private SearchStoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull XEditText etSearch,
      @NonNull LinearLayout llDataNull, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStore, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llDataNull = llDataNull;
    this.refreshLayout = refreshLayout;
    this.rvStore = rvStore;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_store_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic lookup is assigned to an XEditText, so a view of another class under et_search
      // throws ClassCastException here.
      XEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // ll_data_null is also an id in fragment_area_manager; the search is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SearchStoreLayoutBinding((LinearLayout) rootView, etSearch, llDataNull,
          refreshLayout, rvStore, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
