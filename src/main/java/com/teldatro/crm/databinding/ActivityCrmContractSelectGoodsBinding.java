/*
 * Collects the views of activity_crm_contract_select_goods under a RelativeLayout root. These are
 * an edit field, two images, three linear layouts, a nested scroll view, two recycler views, a
 * refresh layout, a state view and five text views. Inflation passes the root to bind, which
 * checks sixteen ids in order and builds the holder only if all are present; otherwise it throws
 * with the first missing one. The rlRoot field is not looked up by id at all: it is the root view
 * itself, so it and getRoot return the same object.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmContractSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final RecyclerView rcyCategory;

  @NonNull
  public final RecyclerView rcyGoodsList;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Takes the root twice, as rootView and rlRoot, both being the view passed to bind.
   */
  private ActivityCrmContractSelectGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTitle, @NonNull NestedScrollView nsvList,
      @NonNull RecyclerView rcyCategory, @NonNull RecyclerView rcyGoodsList,
      @NonNull RelativeLayout rlRoot, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvConfirm, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llBottomBtn = llBottomBtn;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.nsvList = nsvList;
    this.rcyCategory = rcyCategory;
    this.rcyGoodsList = rcyGoodsList;
    this.rlRoot = rlRoot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmContractSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmContractSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent forced to false, the inflater returns the layout root; parent, if given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_crm_contract_select_goods, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmContractSelectGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom, and the first one to return null decides the id in the exception.
    // For example, if both ll_search and tv_title are missing, the message reports ll_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      NestedScrollView nsvList = ViewBindings.findChildViewById(rootView, id);
      if (nsvList == null) {
        break missingId;
      }

      id = R.id.rcy_category;
      RecyclerView rcyCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcyCategory == null) {
        break missingId;
      }

      id = R.id.rcy_goods_list;
      RecyclerView rcyGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rcyGoodsList == null) {
        break missingId;
      }

      // This cast runs after nine lookups succeed but before the rest. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if tv_title is also missing,
      // instead of the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This repeats the cast already made for rlRoot, so it cannot fail at this point.
      return new ActivityCrmContractSelectGoodsBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivClear, llBottomBtn, llSearch, llTitle, nsvList, rcyCategory, rcyGoodsList, rlRoot,
          smartRefreshLayout, stateview, tvConfirm, tvSearch, tvTitle, tvTotalCount, tvTotalPrice);
    }
    // id holds the lookup that failed, and its resource name, e.g.
    // "com.teldatro.crm:id/tv_total_price", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on all fields: no holder is returned while a view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
