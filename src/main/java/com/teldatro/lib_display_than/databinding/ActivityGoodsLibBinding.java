/*
 * Gives typed access to the nine child views of the activity_goods_lib layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves the children by id in a fixed order and hands them to the private
 * constructor. If any lookup fails, the chain stops with a NullPointerException that names the id,
 * so a binding that is returned has every field set. The layout root is kept privately and exposed
 * through getRoot.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * references never change after construction.
 */
public final class ActivityGoodsLibBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private so callers reach it only through getRoot, which keeps
   * the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleChild;

  @NonNull
  public final StateView recycleChildStateView;

  @NonNull
  public final RecyclerView recycleParent;

  @NonNull
  public final RecyclerView recycleTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Three parameters share the RecyclerView type (recycleChild, recycleParent, recycleTop), so
   * swapping two of them in the call from bind would still compile.
   */
  private ActivityGoodsLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycleChild, @NonNull StateView recycleChildStateView,
      @NonNull RecyclerView recycleParent, @NonNull RecyclerView recycleTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.ivBack = ivBack;
    this.llLayout = llLayout;
    this.llSearch = llSearch;
    this.recycleChild = recycleChild;
    this.recycleChildStateView = recycleChildStateView;
    this.recycleParent = recycleParent;
    this.recycleTop = recycleTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. The parent only supplies layout params here, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_goods_lib, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsLibBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.csl_bottom;
      // Lookups run in field order, so if several views are absent only the one checked earliest
      // is reported.
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle_child;
      RecyclerView recycleChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleChild == null) {
        break missingId;
      }

      id = R.id.recycle_child_stateView;
      StateView recycleChildStateView = ViewBindings.findChildViewById(rootView, id);
      if (recycleChildStateView == null) {
        break missingId;
      }

      id = R.id.recycle_parent;
      RecyclerView recycleParent = ViewBindings.findChildViewById(rootView, id);
      if (recycleParent == null) {
        break missingId;
      }

      id = R.id.recycle_top;
      RecyclerView recycleTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityGoodsLibBinding((ConstraintLayout) rootView, cslBottom, ivBack, llLayout,
          llSearch, recycleChild, recycleChildStateView, recycleParent, recycleTop, refreshLayout);
    }
    // This is reached only through a break, with id still holding the value that failed;
    // getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
