/*
 * Holds the root RelativeLayout of the fragment_store_list_video layout and eight required
 * descendants, among them a ScrollIndicatorView and a ViewPager, as final fields. Either inflate
 * overload inflates the layout and delegates to bind. bind resolves each id in order and builds
 * the object only when all are found; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.teldatro.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentStoreListVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills this by casting rootView, so it is the root itself, not a nested RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dl;

  @NonNull
  public final FrameLayout flFilterLayout;

  @NonNull
  public final FrameLayout flGroupsLayout;

  @NonNull
  public final LinearLayout fragmentShopListSearchBtn;

  @NonNull
  public final ImageView ivFilter;

  /**
   * This is a LinearLayout in this layout, while the fragment_store_list_change binding types the
   * same id as FrameLayout, so each class must match its own layout's element.
   */
  @NonNull
  public final LinearLayout llScreenLayout;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final ScrollIndicatorView svStoreTabSelect;

  @NonNull
  public final ViewPager vpStoreTabPage;

  private FragmentStoreListVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dl, @NonNull FrameLayout flFilterLayout,
      @NonNull FrameLayout flGroupsLayout, @NonNull LinearLayout fragmentShopListSearchBtn,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llScreenLayout,
      @NonNull LinearLayout llTabLayout, @NonNull ScrollIndicatorView svStoreTabSelect,
      @NonNull ViewPager vpStoreTabPage) {
    this.rootView = rootView;
    this.dl = dl;
    this.flFilterLayout = flFilterLayout;
    this.flGroupsLayout = flGroupsLayout;
    this.fragmentShopListSearchBtn = fragmentShopListSearchBtn;
    this.ivFilter = ivFilter;
    this.llScreenLayout = llScreenLayout;
    this.llTabLayout = llTabLayout;
    this.svStoreTabSelect = svStoreTabSelect;
    this.vpStoreTabPage = vpStoreTabPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes go unresolved
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root, which bind
    // needs. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_list_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListVideoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    // id is written before each lookup, so a break reports the exact failing view. With
    // svStoreTabSelect absent, id holds R.id.sv_store_tab_select and vp_store_tab_page is never
    // searched.
    missingId: {
      RelativeLayout dl = (RelativeLayout) rootView;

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

      id = R.id.fragment_shop_list_search_btn;
      LinearLayout fragmentShopListSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopListSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_screen_layout;
      LinearLayout llScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.sv_store_tab_select;
      ScrollIndicatorView svStoreTabSelect = ViewBindings.findChildViewById(rootView, id);
      if (svStoreTabSelect == null) {
        break missingId;
      }

      id = R.id.vp_store_tab_page;
      ViewPager vpStoreTabPage = ViewBindings.findChildViewById(rootView, id);
      if (vpStoreTabPage == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeeded.
      return new FragmentStoreListVideoBinding((RelativeLayout) rootView, dl, flFilterLayout,
          flGroupsLayout, fragmentShopListSearchBtn, ivFilter, llScreenLayout, llTabLayout,
          svStoreTabSelect, vpStoreTabPage);
    }
    // Resolves the id to its full resource name for the exception message, so the message names
    // the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
