/*
 * Wraps the activity_store_org_struct layout in a binding with six typed views under a
 * RelativeLayout root. One of them is a SmartRefreshLayout from the scwang refresh library, and
 * the others are platform or project widgets. inflate creates the tree and calls bind, which must
 * find all six ids before the constructor runs; otherwise it throws with the missing id's name.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoreOrgStructBinding implements ViewBinding {
  /**
   * Root returned by getRoot, stored as RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final XEditText xedtSearch;

  /**
   * Private constructor; the only caller is bind, after all six lookups have succeeded.
   */
  private ActivityStoreOrgStructBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RecyclerView rvNavigation,
      @NonNull RecyclerView rvShopList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull XEditText xedtSearch) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rvNavigation = rvNavigation;
    this.rvShopList = rvShopList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.xedtSearch = xedtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreOrgStructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only as a source of layout params and attaches later if attachToParent is
   * set, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityStoreOrgStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_org_struct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all six ids.
   */
  @NonNull
  public static ActivityStoreOrgStructBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv_navigation;
      RecyclerView rvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigation == null) {
        break missingId;
      }

      id = R.id.rv_shop_list;
      RecyclerView rvShopList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopList == null) {
        break missingId;
      }

      // Typed as SmartRefreshLayout, so a different view class under smart_refresh_layout throws
      // ClassCastException at this assignment.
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

      id = R.id.xedt_search;
      XEditText xedtSearch = ViewBindings.findChildViewById(rootView, id);
      if (xedtSearch == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityStoreOrgStructBinding((RelativeLayout) rootView, llHead, rvNavigation,
          rvShopList, smartRefreshLayout, stateview, xedtSearch);
    }
    // Builds the error from the id of the first missing view, in the order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
