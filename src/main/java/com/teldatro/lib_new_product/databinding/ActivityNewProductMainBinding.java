/*
 * Binds the activity_new_product_main layout, whose root is a DrawerLayout, to typed final fields.
 * Both inflate methods end in bind, which fetches ten child views by id in a fixed order. bind
 * builds an instance only when all of them are present; otherwise it throws, naming the first
 * missing id. drawerLayoutFilter is never looked up: it is the root itself, so it and getRoot
 * refer to the same DrawerLayout.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_new_product.R;

public final class ActivityNewProductMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnDownload;

  /**
   * Same object as rootView; bind sets it from a cast of the root rather than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llFolderLayout;

  @NonNull
  public final CommonTabLayout openShopTabLayout;

  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final ViewPager2 vpOpenShopContent;

  private ActivityNewProductMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView btnDownload, @NonNull DrawerLayout drawerLayoutFilter,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull LinearLayout llFilterView,
      @NonNull LinearLayout llFolderLayout, @NonNull CommonTabLayout openShopTabLayout,
      @NonNull Toolbar rlTagHeader, @NonNull TextView tvGlobalName,
      @NonNull ViewPager2 vpOpenShopContent) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDownload = btnDownload;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.llFilterView = llFilterView;
    this.llFolderLayout = llFolderLayout;
    this.openShopTabLayout = openShopTabLayout;
    this.rlTagHeader = rlTagHeader;
    this.tvGlobalName = tvGlobalName;
    this.vpOpenShopContent = vpOpenShopContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root; attaching,
    // if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_new_product_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductMainBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // Because the root is cast instead of searched by id, this entry can never be reported
      // missing; a root that is not a DrawerLayout throws ClassCastException here, after btn_del
      // and btn_download have already been found.
      DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_folder_layout;
      LinearLayout llFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFolderLayout == null) {
        break missingId;
      }

      id = R.id.open_shop_tab_layout;
      CommonTabLayout openShopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (openShopTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tv_global_name;
      TextView tvGlobalName = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalName == null) {
        break missingId;
      }

      id = R.id.vp_open_shop_content;
      ViewPager2 vpOpenShopContent = ViewBindings.findChildViewById(rootView, id);
      if (vpOpenShopContent == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in drawerLayoutFilter.
      return new ActivityNewProductMainBinding((DrawerLayout) rootView, btnDel, btnDownload,
          drawerLayoutFilter, ivBack, ivMenu, llFilterView, llFolderLayout, openShopTabLayout,
          rlTagHeader, tvGlobalName, vpOpenShopContent);
    }
    // Example: with every view present except vp_open_shop_content, only the last lookup fails, id
    // is R.id.vp_open_shop_content, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
