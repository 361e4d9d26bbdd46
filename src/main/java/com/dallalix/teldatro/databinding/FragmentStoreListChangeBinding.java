/*
 * Binds the fragment_store_list_change layout: the root RelativeLayout and eighteen required
 * descendants become final public fields. These include two AppCompatCheckedTextViews, several
 * FrameLayouts, a HorizontalScrollView and a ViewPager. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each id in turn, stops at the first that is absent, and
 * otherwise hands every view to the private constructor. The object keeps no state beyond these
 * references.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.teldatro.R;

public final class FragmentStoreListChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind sets this from rootView itself, so it is the same object that getRoot() returns rather
   * than a separate child.
   */
  @NonNull
  public final RelativeLayout dl;

  /**
   * firstTv and secondTv are typed as AppCompatCheckedTextView, so the layout must declare those
   * ids with a type assignable to it, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView firstTv;

  @NonNull
  public final FrameLayout flFilterLayout;

  @NonNull
  public final FrameLayout flGroupsLayout;

  @NonNull
  public final FrameLayout flSenceFilterLayout;

  @NonNull
  public final LinearLayout fragmentShopListSearchBtn;

  @NonNull
  public final HorizontalScrollView hsvStoreTabSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSearchStore;

  /**
   * This is typed as FrameLayout despite its ll prefix, because field types follow this layout's
   * elements. The video list binding types the same id as LinearLayout.
   */
  @NonNull
  public final FrameLayout llScreenLayout;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final AppCompatCheckedTextView secondTv;

  @NonNull
  public final RelativeLayout shopHeaderLayout;

  @NonNull
  public final View shopHeaderNone;

  @NonNull
  public final TextView tvStoreHeadSelect;

  @NonNull
  public final ViewPager vpStoreTabPage;

  /**
   * The constructor is private so that instances come only from bind, which guarantees every
   * argument is non-null.
   */
  private FragmentStoreListChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dl, @NonNull AppCompatCheckedTextView firstTv,
      @NonNull FrameLayout flFilterLayout, @NonNull FrameLayout flGroupsLayout,
      @NonNull FrameLayout flSenceFilterLayout, @NonNull LinearLayout fragmentShopListSearchBtn,
      @NonNull HorizontalScrollView hsvStoreTabSelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivPoint, @NonNull ImageView ivSearchStore,
      @NonNull FrameLayout llScreenLayout, @NonNull LinearLayout llTabContainer,
      @NonNull LinearLayout llTabLayout, @NonNull AppCompatCheckedTextView secondTv,
      @NonNull RelativeLayout shopHeaderLayout, @NonNull View shopHeaderNone,
      @NonNull TextView tvStoreHeadSelect, @NonNull ViewPager vpStoreTabPage) {
    this.rootView = rootView;
    this.dl = dl;
    this.firstTv = firstTv;
    this.flFilterLayout = flFilterLayout;
    this.flGroupsLayout = flGroupsLayout;
    this.flSenceFilterLayout = flSenceFilterLayout;
    this.fragmentShopListSearchBtn = fragmentShopListSearchBtn;
    this.hsvStoreTabSelect = hsvStoreTabSelect;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivPoint = ivPoint;
    this.ivSearchStore = ivSearchStore;
    this.llScreenLayout = llScreenLayout;
    this.llTabContainer = llTabContainer;
    this.llTabLayout = llTabLayout;
    this.secondTv = secondTv;
    this.shopHeaderLayout = shopHeaderLayout;
    this.shopHeaderNone = shopHeaderNone;
    this.tvStoreHeadSelect = tvStoreHeadSelect;
    this.vpStoreTabPage = vpStoreTabPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add getRoot() to a container itself,
   * and the root's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static FragmentStoreListChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent. A
    // non-null parent still supplies the root's layout params before the manual addView.
    View root = inflater.inflate(R.layout.fragment_store_list_change, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. The root must be a RelativeLayout, or the
   * first cast throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentStoreListChangeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    // The labeled block replaces a chain of nested null checks: each lookup first stores its id,
    // so a break leaves id naming the failed view. If first_tv exists but fl_filter_layout does
    // not, the block exits at the second check and the sixteen later ids are never looked up.
    missingId: {
      RelativeLayout dl = (RelativeLayout) rootView;

      id = R.id.first_tv;
      // findChildViewById searches below the root, not the root itself. The assignment casts to
      // the declared type, so a view of the wrong class throws ClassCastException rather than
      // being reported as missing.
      AppCompatCheckedTextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.fl_filter_layout;
      FrameLayout flFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFilterLayout == null) {
        break missingId;
      }

      id = R.id.fl_groups_layout;
      FrameLayout flGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flGroupsLayout == null) {
        break missingId;
      }

      id = R.id.fl_sence_filter_layout;
      FrameLayout flSenceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSenceFilterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_shop_list_search_btn;
      LinearLayout fragmentShopListSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopListSearchBtn == null) {
        break missingId;
      }

      id = R.id.hsv_store_tab_select;
      HorizontalScrollView hsvStoreTabSelect = ViewBindings.findChildViewById(rootView, id);
      if (hsvStoreTabSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_search_store;
      ImageView ivSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchStore == null) {
        break missingId;
      }

      id = R.id.ll_screen_layout;
      FrameLayout llScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.second_tv;
      AppCompatCheckedTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.shop_header_layout;
      RelativeLayout shopHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopHeaderLayout == null) {
        break missingId;
      }

      id = R.id.shop_header_none;
      View shopHeaderNone = ViewBindings.findChildViewById(rootView, id);
      if (shopHeaderNone == null) {
        break missingId;
      }

      id = R.id.tv_store_head_select;
      TextView tvStoreHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHeadSelect == null) {
        break missingId;
      }

      id = R.id.vp_store_tab_page;
      ViewPager vpStoreTabPage = ViewBindings.findChildViewById(rootView, id);
      if (vpStoreTabPage == null) {
        break missingId;
      }

      // This is reached only once all eighteen lookups have returned a view.
      return new FragmentStoreListChangeBinding((RelativeLayout) rootView, dl, firstTv,
          flFilterLayout, flGroupsLayout, flSenceFilterLayout, fragmentShopListSearchBtn,
          hsvStoreTabSelect, ivBack, ivFilter, ivPoint, ivSearchStore, llScreenLayout,
          llTabContainer, llTabLayout, secondTv, shopHeaderLayout, shopHeaderNone, tvStoreHeadSelect,
          vpStoreTabPage);
    }
    // Turns the numeric id into its package:id/entry name, so the message ends in, for example,
    // id/vp_store_tab_page instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
