/*
 * Gives typed access to the views of the picture center home screen, whose root is a drawer
 * container holding a top bar, a tab strip, a pager and a filter panel. The inflate overloads
 * create the tree and pass it to bind. bind searches the root's descendants for each required id
 * in turn and stops at the first one it cannot find. The drawer field needs no lookup because it
 * is the root view itself, so it and getRoot() return the same object.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_picture_center.R;

public final class ActivityPicCenterHomeListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final ImageView filterSelectBtn;

  @NonNull
  public final CommonTabLayout piccenterTabLayout;

  @NonNull
  public final ViewPager piccenterViewpager;

  @NonNull
  public final DrawerLayout piccenterhomeDrawerLayout;

  @NonNull
  public final LinearLayout piccenterhomeLlFilterArea;

  @NonNull
  public final TextView tvShop;

  /**
   * Only bind calls this, and it passes the same DrawerLayout object both as rootView and as
   * piccenterhomeDrawerLayout.
   */
  private ActivityPicCenterHomeListBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout cslTop, @NonNull ImageView filterSelectBtn,
      @NonNull CommonTabLayout piccenterTabLayout, @NonNull ViewPager piccenterViewpager,
      @NonNull DrawerLayout piccenterhomeDrawerLayout,
      @NonNull LinearLayout piccenterhomeLlFilterArea, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.filterSelectBtn = filterSelectBtn;
    this.piccenterTabLayout = piccenterTabLayout;
    this.piccenterViewpager = piccenterViewpager;
    this.piccenterhomeDrawerLayout = piccenterhomeDrawerLayout;
    this.piccenterhomeLlFilterArea = piccenterhomeLlFilterArea;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicCenterHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCenterHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the new root. attachToParent adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_center_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCenterHomeListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which one failed.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path instead of repeating
    // the throw six times.
    missingId: {
      id = R.id.csl_top;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.filter_select_btn;
      ImageView filterSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectBtn == null) {
        break missingId;
      }

      id = R.id.piccenter_tab_layout;
      CommonTabLayout piccenterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (piccenterTabLayout == null) {
        break missingId;
      }

      id = R.id.piccenter_viewpager;
      ViewPager piccenterViewpager = ViewBindings.findChildViewById(rootView, id);
      if (piccenterViewpager == null) {
        break missingId;
      }

      // The drawer is not looked up like the other views: the root view itself is used, since the
      // lookups search the root's children and would not match the root. This cast runs before the
      // later lookups, so a root of the wrong type throws ClassCastException even when the filter
      // area or shop label is present.
      DrawerLayout piccenterhomeDrawerLayout = (DrawerLayout) rootView;

      id = R.id.piccenterhome_ll_filter_area;
      LinearLayout piccenterhomeLlFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (piccenterhomeLlFilterArea == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor therefore means all six searched views
      // were found.
      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      return new ActivityPicCenterHomeListBinding((DrawerLayout) rootView, cslTop, filterSelectBtn,
          piccenterTabLayout, piccenterViewpager, piccenterhomeDrawerLayout,
          piccenterhomeLlFilterArea, tvShop);
    }
    // Only the first missing view in lookup order is reported. For example, if both csl_top and
    // tv_shop are absent, the message names csl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
