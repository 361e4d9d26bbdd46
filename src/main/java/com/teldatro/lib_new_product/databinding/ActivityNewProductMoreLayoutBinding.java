/*
 * Binds the activity_new_product_more_layout layout to typed final fields; its DrawerLayout root
 * also serves as drawerLayoutFilter. Callers inflate through either inflate method or call bind on
 * an existing root. bind casts the root first, then fetches nine child views by id in a fixed
 * order. It returns a new instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewProductMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout as rootView; bind takes it from a cast, not from an id lookup.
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

  private ActivityNewProductMoreLayoutBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityNewProductMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value passed to bind is the layout's own root, even when
    // a parent is supplied.
    View root = inflater.inflate(R.layout.activity_new_product_more_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductMoreLayoutBinding bind(@NonNull View rootView) {
    // Left unassigned by the cast below; that is allowed because no break can happen before the
    // first id is set, so id is always assigned whenever the error path runs.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a DrawerLayout fails here with
      // ClassCastException before any lookup runs.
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

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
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

      return new ActivityNewProductMoreLayoutBinding((DrawerLayout) rootView, drawerLayoutFilter,
          ivBack, ivMenu, llFilterView, rlHeader, rlTagHeader, rvOpen, smartRefreshLayout, stateview,
          tvShopListTagName);
    }
    // Example: if iv_back, iv_menu and ll_filter_view are found but rl_header is not, id holds
    // R.id.rl_header; getResourceName turns that integer back into the resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
