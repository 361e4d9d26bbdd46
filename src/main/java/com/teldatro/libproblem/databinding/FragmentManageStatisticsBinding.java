/*
 * Wraps the fragment_manage_statistics layout and keeps its root LinearLayout plus six child
 * views, among them a SmartRefreshLayout, a StateView and an XEditText. The inflate methods build
 * the view tree and hand it to bind, and bind can also be called directly on an existing view.
 * bind fetches the children by id one after another and stops at the first missing one. It then
 * throws a NullPointerException carrying that id's resource name, so no instance is built with an
 * empty field.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentManageStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's root must be a LinearLayout or bind
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final XEditText shopSearchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvStoreNum;

  private FragmentManageStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStore, @NonNull RecyclerView recyclerview,
      @NonNull XEditText shopSearchEdit, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvStoreNum) {
    this.rootView = rootView;
    this.llStore = llStore;
    this.recyclerview = recyclerview;
    this.shopSearchEdit = shopSearchEdit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvStoreNum = tvStoreNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container's layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here; the real attach happens
    // through addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the message after a break names exactly the view
    // that was missing; with tv_store_num absent, for example, five lookups succeed and the text
    // ends in its id/tv_store_num resource name.
    int id;
    missingId: {
      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.shop_search_edit;
      XEditText shopSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchEdit == null) {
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

      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      // Runs only after all six lookups found a view.
      return new FragmentManageStatisticsBinding((LinearLayout) rootView, llStore, recyclerview,
          shopSearchEdit, smartRefreshLayout, stateview, tvStoreNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
