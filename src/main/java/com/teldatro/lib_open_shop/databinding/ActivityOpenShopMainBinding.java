/*
 * Holds typed references to the views of the activity_open_shop_main layout, whose root is a
 * DrawerLayout. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and passes them all to the private constructor, so an instance exists only when
 * every view was found. A missing id stops binding with a NullPointerException that names that
 * resource. The root itself is reused as drawerLayoutFilter instead of being looked up among the
 * children.
 */
package com.teldatro.lib_open_shop.databinding;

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
import com.teldatro.lib_open_shop.R;

public final class ActivityOpenShopMainBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(); after bind it is the same object as drawerLayoutFilter.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnDownload;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() refer to one
   * DrawerLayout.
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

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityOpenShopMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnDel,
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

  /**
   * Inflates with no parent and no attachment, so no parent shapes the root's layout params; the
   * caller must still place getRoot() in a hierarchy, for example as the activity content.
   */
  @NonNull
  public static ActivityOpenShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and false keeps the
    // inflater from attaching. Attaching happens separately below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_open_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShopMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out of this block with id
    // still holding the failed id. Checks run in the order written, so only the first missing view
    // is reported even when several are absent.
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

      // The root is cast to DrawerLayout without a lookup. A root of another type throws
      // ClassCastException here, after btn_del and btn_download were checked but before iv_back
      // and the later ids.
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

      // The second cast repeats the one above, so the root and drawerLayoutFilter arguments are
      // the same view.
      return new ActivityOpenShopMainBinding((DrawerLayout) rootView, btnDel, btnDownload,
          drawerLayoutFilter, ivBack, ivMenu, llFilterView, llFolderLayout, openShopTabLayout,
          rlTagHeader, tvGlobalName, vpOpenShopContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
