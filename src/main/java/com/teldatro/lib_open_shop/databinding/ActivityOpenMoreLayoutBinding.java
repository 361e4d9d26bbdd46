/*
 * Binds a screen whose root is a drawer. The drawer holds a header with back and menu icons, a
 * toolbar with a tag name, a refreshable list with a state view, and a filter panel. Unlike the
 * other bindings, the root is used twice: bind casts it to DrawerLayout up front and stores that
 * same object as both the private root and the public drawerLayoutFilter field. The nine remaining
 * children are found by id in a fixed order. The first one missing stops binding and throws with
 * its resource name, so no partially bound instance is ever returned.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOpenMoreLayoutBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout instance as drawerLayoutFilter. getRoot returns it typed as
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by id: bind fills it from the root cast. ViewBindings.findChildViewById searches
   * only below the root, so it could not locate the root itself.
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
  public final RelativeLayout rlHeader;

  @NonNull
  public final Toolbar rlTagHeader;

  @NonNull
  public final RecyclerView rvOpen;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvShopListTagName;

  private ActivityOpenMoreLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutFilter, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llFilterView,
      @NonNull RelativeLayout rlHeader, @NonNull Toolbar rlTagHeader, @NonNull RecyclerView rvOpen,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvShopListTagName) {
    this.rootView = rootView;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.llFilterView = llFilterView;
    this.rlHeader = rlHeader;
    this.rlTagHeader = rlTagHeader;
    this.rvOpen = rvOpen;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvShopListTagName = tvShopListTagName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the drawer detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the top of this method runs before any lookup, so a root that is not a
   * DrawerLayout fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityOpenMoreLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the filter drawer.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // The id is kept outside the block so a failed lookup can report which view is missing.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first absent
    // view, and later views are not searched.
    missingId: {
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      // Here rl_tag_header must be a Toolbar, while the downloaded-folder layout's view with the
      // same id is a RelativeLayout. Each binding's type must match its own layout, or this line
      // throws ClassCastException.
      Toolbar rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_open;
      RecyclerView rvOpen = ViewBindings.findChildViewById(rootView, id);
      if (rvOpen == null) {
        break missingId;
      }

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

      id = R.id.tv_shop_list_tag_name;
      TextView tvShopListTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopListTagName == null) {
        break missingId;
      }

      // The root is passed twice, once cast again and once as the earlier drawerLayout cast. Both
      // arguments therefore refer to one object.
      return new ActivityOpenMoreLayoutBinding((DrawerLayout) rootView, drawerLayout, ivBack,
          ivMenu, llFilterView, rlHeader, rlTagHeader, rvOpen, smartRefreshLayout, stateview,
          tvShopListTagName);
    }
    // Builds the error from the resource name of the id left by the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
