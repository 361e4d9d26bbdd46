/*
 * Holds typed references to the root and twelve child views of the fragment_store_group layout, so
 * callers reach them without id lookups. Both inflate overloads build the layout and pass its root
 * to bind, which finds every required child by id and hands them to the private constructor. bind
 * can also be used alone on a tree that is already inflated. All fields are final and set once,
 * and the root must be a RelativeLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.NoScrollViewPager;

public final class FragmentStoreGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a separate child: bind fills it by casting rootView itself, so dl and getRoot()
   * return the same RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout dl;

  @NonNull
  public final ImageView imSeeSee;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackShopList;

  @NonNull
  public final ImageView ivSearchStore;

  @NonNull
  public final LinearLayout llCityLayout;

  @NonNull
  public final RelativeLayout relJumpSearch;

  @NonNull
  public final RelativeLayout shopHeaderLayout;

  @NonNull
  public final View shopHeaderNone;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSeeSeeTitle;

  @NonNull
  public final TextView tvStoreHeadSelect;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields can be null.
   */
  private FragmentStoreGroupBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dl,
      @NonNull ImageView imSeeSee, @NonNull ImageView ivBack, @NonNull ImageView ivBackShopList,
      @NonNull ImageView ivSearchStore, @NonNull LinearLayout llCityLayout,
      @NonNull RelativeLayout relJumpSearch, @NonNull RelativeLayout shopHeaderLayout,
      @NonNull View shopHeaderNone, @NonNull TextView tvCity, @NonNull TextView tvSeeSeeTitle,
      @NonNull TextView tvStoreHeadSelect, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dl = dl;
    this.imSeeSee = imSeeSee;
    this.ivBack = ivBack;
    this.ivBackShopList = ivBackShopList;
    this.ivSearchStore = ivSearchStore;
    this.llCityLayout = llCityLayout;
    this.relJumpSearch = relJumpSearch;
    this.shopHeaderLayout = shopHeaderLayout;
    this.shopHeaderNone = shopHeaderNone;
    this.tvCity = tvCity;
    this.tvSeeSeeTitle = tvSeeSeeTitle;
    this.tvStoreHeadSelect = tvStoreHeadSelect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root that need a parent to resolve are
   * dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentStoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of this layout's root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_store_group, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreGroupBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that failed. For example, with tv_city absent but the first eight views present, the block
    // exits at the tv_city check and the remaining three ids are never searched.
    missingId: {
      RelativeLayout dl = (RelativeLayout) rootView;

      // findChildViewById searches the root's descendants rather than the root, and the lookups
      // run in this fixed order, so when several ids are missing only the earliest is reported.
      id = R.id.im_see_see;
      ImageView imSeeSee = ViewBindings.findChildViewById(rootView, id);
      if (imSeeSee == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_shop_list;
      ImageView ivBackShopList = ViewBindings.findChildViewById(rootView, id);
      if (ivBackShopList == null) {
        break missingId;
      }

      id = R.id.iv_search_store;
      ImageView ivSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchStore == null) {
        break missingId;
      }

      id = R.id.ll_city_layout;
      LinearLayout llCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCityLayout == null) {
        break missingId;
      }

      id = R.id.rel_jump_search;
      RelativeLayout relJumpSearch = ViewBindings.findChildViewById(rootView, id);
      if (relJumpSearch == null) {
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_see_see_title;
      TextView tvSeeSeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeSeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_head_select;
      TextView tvStoreHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHeadSelect == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded.
      return new FragmentStoreGroupBinding((RelativeLayout) rootView, dl, imSeeSee, ivBack,
          ivBackShopList, ivSearchStore, llCityLayout, relJumpSearch, shopHeaderLayout,
          shopHeaderNone, tvCity, tvSeeSeeTitle, tvStoreHeadSelect, viewPager);
    }
    // getResourceName yields the full name in the form package:id/entry, so a missing view_pager
    // gives a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
