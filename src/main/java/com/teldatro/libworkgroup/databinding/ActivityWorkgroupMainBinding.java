/*
 * Wraps the activity_workgroup_main layout: a LinearLayout root plus thirteen child views,
 * including an app bar, a toolbar, a tab layout, a pager, a message list with its refresh layout,
 * and several image, text and container views. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout and passes the tree to bind,
 * which resolves every child by id in a fixed order and only then calls the private constructor. A
 * caller therefore gets either a binding with all thirteen views non-null or a
 * NullPointerException naming the first missing id, never a partly filled instance.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorkgroupMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it keeps pointing at the
   * view bind found even if the tree is rearranged later.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBackForceRemind;

  @NonNull
  public final ImageView ivHandoverSearchClear;

  @NonNull
  public final LinearLayout llCloseList;

  @NonNull
  public final LinearLayout llFakeBar;

  @NonNull
  public final LinearLayout llForceRemind;

  @NonNull
  public final RecyclerView rcyMsgList;

  @NonNull
  public final SmartRefreshLayout srfMsgList;

  @NonNull
  public final CommonTabLayout tablayoutWorkgroupTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHandoverSearch;

  @NonNull
  public final NoScrollViewPager viewpagerWorkgroupContent;

  /**
   * Private, so the only way to get an instance is through bind, which passes an argument here
   * only after finding it.
   */
  private ActivityWorkgroupMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flBg,
      @NonNull ImageView ivBackForceRemind, @NonNull ImageView ivHandoverSearchClear,
      @NonNull LinearLayout llCloseList, @NonNull LinearLayout llFakeBar,
      @NonNull LinearLayout llForceRemind, @NonNull RecyclerView rcyMsgList,
      @NonNull SmartRefreshLayout srfMsgList, @NonNull CommonTabLayout tablayoutWorkgroupTab,
      @NonNull Toolbar toolbar, @NonNull TextView tvHandoverSearch,
      @NonNull NoScrollViewPager viewpagerWorkgroupContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flBg = flBg;
    this.ivBackForceRemind = ivBackForceRemind;
    this.ivHandoverSearchClear = ivHandoverSearchClear;
    this.llCloseList = llCloseList;
    this.llFakeBar = llFakeBar;
    this.llForceRemind = llForceRemind;
    this.rcyMsgList = rcyMsgList;
    this.srfMsgList = srfMsgList;
    this.tablayoutWorkgroupTab = tablayoutWorkgroupTab;
    this.toolbar = toolbar;
    this.tvHandoverSearch = tvHandoverSearch;
    this.viewpagerWorkgroupContent = viewpagerWorkgroupContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkgroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkgroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params; attachToParent is handled below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_workgroup_main, parent, false);
    // Attaching here rather than through the inflater's own flag keeps root as the value handed to
    // bind. With that flag set, LayoutInflater.inflate would return the parent instead of the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkgroupMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id at the failing view. For example, if
    // ll_fake_bar is absent, the first five lookups succeed, the sixth breaks with id equal to
    // R.id.ll_fake_bar, and the seven later ids are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_back_force_remind;
      ImageView ivBackForceRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivBackForceRemind == null) {
        break missingId;
      }

      id = R.id.iv_handover_search_clear;
      ImageView ivHandoverSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHandoverSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_close_list;
      LinearLayout llCloseList = ViewBindings.findChildViewById(rootView, id);
      if (llCloseList == null) {
        break missingId;
      }

      id = R.id.ll_fake_bar;
      LinearLayout llFakeBar = ViewBindings.findChildViewById(rootView, id);
      if (llFakeBar == null) {
        break missingId;
      }

      id = R.id.ll_force_remind;
      LinearLayout llForceRemind = ViewBindings.findChildViewById(rootView, id);
      if (llForceRemind == null) {
        break missingId;
      }

      id = R.id.rcy_msg_list;
      RecyclerView rcyMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rcyMsgList == null) {
        break missingId;
      }

      id = R.id.srf_msg_list;
      SmartRefreshLayout srfMsgList = ViewBindings.findChildViewById(rootView, id);
      if (srfMsgList == null) {
        break missingId;
      }

      id = R.id.tablayout_workgroup_tab;
      CommonTabLayout tablayoutWorkgroupTab = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutWorkgroupTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_handover_search;
      TextView tvHandoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverSearch == null) {
        break missingId;
      }

      // This is the last of the thirteen lookups; the constructor below is reached only when all
      // of them returned a view.
      id = R.id.viewpager_workgroup_content;
      NoScrollViewPager viewpagerWorkgroupContent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWorkgroupContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityWorkgroupMainBinding((LinearLayout) rootView, appBarLayout, flBg,
          ivBackForceRemind, ivHandoverSearchClear, llCloseList, llFakeBar, llForceRemind,
          rcyMsgList, srfMsgList, tablayoutWorkgroupTab, toolbar, tvHandoverSearch,
          viewpagerWorkgroupContent);
    }
    // Reached only through a break. The int id is turned into its resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
