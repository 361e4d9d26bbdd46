/*
 * Maps the activity_storechoose layout, rooted at a RelativeLayout, onto seventeen public fields.
 * One of those fields is not a view but a nested binding for an included header. Instances come
 * only from bind, either directly or through the inflate overloads, which inflate the layout
 * detached and attach it to a parent on request. bind resolves each child in a fixed order and
 * stops at the first one it cannot find, throwing NullPointerException with that view's resource
 * name. A returned binding therefore has every field set.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.AliasTextView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public final class ActivityStorechooseBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final FrameLayout flFilterLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llMultiLayout;

  /**
   * Holds a binding object rather than a view. The header's own views are reached through it, and
   * its root is the view found under R.id.ll_storechoose_header.
   */
  @NonNull
  public final ItemStorechooseHeaderBinding llStorechooseHeader;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabSearch;

  @NonNull
  public final LinearLayout shopSearchEdit;

  @NonNull
  public final RecyclerView shopSearchList;

  @NonNull
  public final WaveSideBar shopSearchListSideBar;

  @NonNull
  public final StateView shopSearchStateview;

  @NonNull
  public final CoordinatorLayout toolbarLayout;

  @NonNull
  public final TextView tvActionConfirm;

  @NonNull
  public final TextView tvActionMenu;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final AliasTextView tvTabTitle;

  private ActivityStorechooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnFinish,
      @NonNull FrameLayout flFilterLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout llMultiLayout, @NonNull ItemStorechooseHeaderBinding llStorechooseHeader,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTabSearch,
      @NonNull LinearLayout shopSearchEdit, @NonNull RecyclerView shopSearchList,
      @NonNull WaveSideBar shopSearchListSideBar, @NonNull StateView shopSearchStateview,
      @NonNull CoordinatorLayout toolbarLayout, @NonNull TextView tvActionConfirm,
      @NonNull TextView tvActionMenu, @NonNull TextView tvSelectNum,
      @NonNull AliasTextView tvTabTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFinish = btnFinish;
    this.flFilterLayout = flFilterLayout;
    this.imgBack = imgBack;
    this.llMultiLayout = llMultiLayout;
    this.llStorechooseHeader = llStorechooseHeader;
    this.llTab = llTab;
    this.llTabSearch = llTabSearch;
    this.shopSearchEdit = shopSearchEdit;
    this.shopSearchList = shopSearchList;
    this.shopSearchListSideBar = shopSearchListSideBar;
    this.shopSearchStateview = shopSearchStateview;
    this.toolbarLayout = toolbarLayout;
    this.tvActionConfirm = tvActionConfirm;
    this.tvActionMenu = tvActionMenu;
    this.tvSelectNum = tvSelectNum;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorechooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorechooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which is what
    // bind expects. If attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_storechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorechooseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single failure exit. Because id is reassigned just
    // before each lookup, the value left in id after a break is the first absent view in this
    // order. For example, if app_bar_layout and btn_finish are found but fl_filter_layout is not,
    // the message names fl_filter_layout, and later views such as img_back are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic return is cast to the declared type on assignment, so an id that exists on a
      // view of another class fails with ClassCastException rather than the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.fl_filter_layout;
      FrameLayout flFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFilterLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_multi_layout;
      LinearLayout llMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLayout == null) {
        break missingId;
      }

      id = R.id.ll_storechoose_header;
      // Looked up as a plain View because it only needs to serve as the root handed to the header
      // binding's own bind.
      View llStorechooseHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStorechooseHeader == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before ll_tab is checked. Any
      // exception it throws leaves this method directly instead of going through the message
      // below.
      ItemStorechooseHeaderBinding binding_llStorechooseHeader = ItemStorechooseHeaderBinding.bind(llStorechooseHeader);

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_search;
      LinearLayout llTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTabSearch == null) {
        break missingId;
      }

      id = R.id.shop_search_edit;
      LinearLayout shopSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchEdit == null) {
        break missingId;
      }

      id = R.id.shop_search_list;
      RecyclerView shopSearchList = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchList == null) {
        break missingId;
      }

      id = R.id.shop_search_list_side_bar;
      WaveSideBar shopSearchListSideBar = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchListSideBar == null) {
        break missingId;
      }

      id = R.id.shop_search_stateview;
      StateView shopSearchStateview = ViewBindings.findChildViewById(rootView, id);
      if (shopSearchStateview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CoordinatorLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_action_confirm;
      TextView tvActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_action_menu;
      TextView tvActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMenu == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AliasTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here even
      // after every child was found.
      return new ActivityStorechooseBinding((RelativeLayout) rootView, appBarLayout, btnFinish,
          flFilterLayout, imgBack, llMultiLayout, binding_llStorechooseHeader, llTab, llTabSearch,
          shopSearchEdit, shopSearchList, shopSearchListSideBar, shopSearchStateview,
          toolbarLayout, tvActionConfirm, tvActionMenu, tvSelectNum, tvTabTitle);
    }
    // Only reached after a break. getResourceName expands the int id into "package:id/name", for
    // example ending in id/tv_tab_title when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
