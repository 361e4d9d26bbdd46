/*
 * Holds typed references to the views of the activity_sales_top_main layout, whose root is a
 * DrawerLayout. A caller gets an instance from one of the inflate overloads, which inflate the
 * layout and pass the new tree to bind, or calls bind on a tree that is already inflated. bind
 * looks up the required child views by ID in a fixed order and builds the object only when it
 * finds all of them; otherwise it throws. The root and drawerLayoutFilter refer to the same
 * DrawerLayout.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.lib_sales_top.R;

public final class ActivitySalesTopMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerLayoutFilter, since bind passes the root
   * view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by ID: bind takes it from the root view itself, so it duplicates rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayoutFilter;

  @NonNull
  public final ImageView ivBackView;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final RadioButton rbEmployeeButton;

  @NonNull
  public final RadioButton rbShopButton;

  @NonNull
  public final RadioGroup rgTopList;

  @NonNull
  public final RelativeLayout rlTopControl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager2 vpTopList;

  private ActivitySalesTopMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutFilter, @NonNull ImageView ivBackView,
      @NonNull ImageView ivTopLogo, @NonNull LinearLayout llFilterView,
      @NonNull RadioButton rbEmployeeButton, @NonNull RadioButton rbShopButton,
      @NonNull RadioGroup rgTopList, @NonNull RelativeLayout rlTopControl,
      @NonNull Toolbar toolbar, @NonNull TextView tvFilter, @NonNull ViewPager2 vpTopList) {
    this.rootView = rootView;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.ivBackView = ivBackView;
    this.ivTopLogo = ivTopLogo;
    this.llFilterView = llFilterView;
    this.rbEmployeeButton = rbEmployeeButton;
    this.rbShopButton = rbShopButton;
    this.rgTopList = rgTopList;
    this.rlTopControl = rlTopControl;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.vpTopList = vpTopList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivitySalesTopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesTopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, which
    // bind needs to cast and search; the parent only supplies layout parameters here, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_sales_top_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesTopMainBinding bind(@NonNull View rootView) {
    // This cast runs before any ID check, so a root that is not a DrawerLayout fails with
    // ClassCastException instead of the missing-view error.
    DrawerLayout drawerLayoutFilter = (DrawerLayout) rootView;

    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A null result at any step breaks out of this block, which skips the constructor and falls
    // through to the throw. The lookups run in the written order, so only the first absent view is
    // reported: if iv_top_logo and toolbar were both missing, the message would name iv_top_logo.
    missingId: {
      id = R.id.iv_back_view;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID.
      ImageView ivBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackView == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.rb_employee_button;
      RadioButton rbEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (rbEmployeeButton == null) {
        break missingId;
      }

      id = R.id.rb_shop_button;
      RadioButton rbShopButton = ViewBindings.findChildViewById(rootView, id);
      if (rbShopButton == null) {
        break missingId;
      }

      id = R.id.rg_top_list;
      RadioGroup rgTopList = ViewBindings.findChildViewById(rootView, id);
      if (rgTopList == null) {
        break missingId;
      }

      id = R.id.rl_top_control;
      RelativeLayout rlTopControl = ViewBindings.findChildViewById(rootView, id);
      if (rlTopControl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vp_top_list;
      ViewPager2 vpTopList = ViewBindings.findChildViewById(rootView, id);
      if (vpTopList == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new ActivitySalesTopMainBinding((DrawerLayout) rootView, drawerLayoutFilter, ivBackView,
          ivTopLogo, llFilterView, rbEmployeeButton, rbShopButton, rgTopList, rlTopControl, toolbar,
          tvFilter, vpTopList);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of showing an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
