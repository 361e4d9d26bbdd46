/*
 * Holds typed references to the 13 child views of the activity_level_map_list layout, whose root
 * is a LinearLayoutCompat, including a search field, a refresh layout, a list, a tab bar and a
 * state view. Both inflate methods end in bind, which finds each child by id in field order and
 * throws a NullPointerException naming the first id it cannot find. Only a complete set of views
 * reaches the private constructor, so every public field is non-null and fixed for the binding's
 * lifetime.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLevelMapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flSearchInactive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearchActive;

  /**
   * Typed LinearLayoutCompat, so bind requires that class or a subclass under rl_detail_navigator.
   */
  @NonNull
  public final LinearLayoutCompat rlDetailNavigator;

  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Here stateview has the StateView type, so the view under this id must be a StateView for the
   * cast in bind to pass.
   */
  @NonNull
  public final StateView stateview;

  @NonNull
  public final CommonTabLayout tlLevelTypeManage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGlobalSearch;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow field order and bind passes them by position; tvCancel and tvGlobalSearch
   * are both TextViews, so swapping them in the call would compile and mislabel them.
   */
  private ActivityLevelMapListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flSearchInactive,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSearchActive,
      @NonNull LinearLayoutCompat rlDetailNavigator, @NonNull RecyclerView rvMaterialList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull CommonTabLayout tlLevelTypeManage, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvGlobalSearch, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.flSearchInactive = flSearchInactive;
    this.ivBack = ivBack;
    this.llSearchActive = llSearchActive;
    this.rlDetailNavigator = rlDetailNavigator;
    this.rvMaterialList = rvMaterialList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tlLevelTypeManage = tlLevelTypeManage;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvGlobalSearch = tvGlobalSearch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller places getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, because bind must receive the
    // layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_level_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The search field is checked first because lookups run in field order, so its absence is
      // reported even if later views are also missing.
      id = R.id.et_screen_text_word;
      // The assignment casts to XEditText, so another widget under et_screen_text_word throws
      // ClassCastException rather than the missing-view error.
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_search_inactive;
      FrameLayout flSearchInactive = ViewBindings.findChildViewById(rootView, id);
      if (flSearchInactive == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search_active;
      LinearLayout llSearchActive = ViewBindings.findChildViewById(rootView, id);
      if (llSearchActive == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.rv_material_list;
      RecyclerView rvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The same cast rule applies to this refresh layout and to tl_level_type_manage below, which
      // must be a SmartRefreshLayout and a CommonTabLayout.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tl_level_type_manage;
      CommonTabLayout tlLevelTypeManage = ViewBindings.findChildViewById(rootView, id);
      if (tlLevelTypeManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_global_search;
      TextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed View, so this last lookup fails only when view_divider is absent.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; any other root throws ClassCastException here, after
      // all 13 children were found.
      return new ActivityLevelMapListBinding((LinearLayoutCompat) rootView, etScreenTextWord,
          flSearchInactive, ivBack, llSearchActive, rlDetailNavigator, rvMaterialList,
          smartRefreshLayout, stateview, tlLevelTypeManage, toolbar, tvCancel, tvGlobalSearch,
          viewDivider);
    }
    // A missing tv_cancel, for example, produces a message ending in id/tv_cancel, taken from the
    // package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
