/*
 * Binds the activity_order_manage layout, whose root is a LinearLayout, to five typed child views:
 * two ImageViews, a RelativeLayout, a CommonTabLayout and a ViewPager. inflate builds the tree and
 * hands its root to bind. bind finds each id in a fixed order and throws naming the first one not
 * found. Only a complete set reaches the private constructor.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_shopping_mall.R;

public final class ActivityOrderManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final ImageView ivMallOrderSearch;

  @NonNull
  public final RelativeLayout llMallHomeHead;

  /**
   * Bound as a bare view; nothing here connects it to the ViewPager below, so any link between
   * tabs and pages is up to the caller.
   */
  @NonNull
  public final CommonTabLayout tlOrderManage;

  /**
   * Holds only the view; the pages it shows come from whatever adapter the caller sets.
   */
  @NonNull
  public final ViewPager vpOrderPage;

  private ActivityOrderManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMallClose,
      @NonNull ImageView ivMallOrderSearch, @NonNull RelativeLayout llMallHomeHead,
      @NonNull CommonTabLayout tlOrderManage, @NonNull ViewPager vpOrderPage) {
    this.rootView = rootView;
    this.ivMallClose = ivMallClose;
    this.ivMallOrderSearch = ivMallOrderSearch;
    this.llMallHomeHead = llMallHomeHead;
    this.tlOrderManage = tlOrderManage;
    this.vpOrderPage = vpOrderPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; addView attaches it when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order runs from iv_mall_close to vp_order_page, so if both of those views are
    // missing, the error names iv_mall_close.
    missingId: {
      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.iv_mall_order_search;
      ImageView ivMallOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMallOrderSearch == null) {
        break missingId;
      }

      id = R.id.ll_mall_home_head;
      RelativeLayout llMallHomeHead = ViewBindings.findChildViewById(rootView, id);
      if (llMallHomeHead == null) {
        break missingId;
      }

      id = R.id.tl_order_manage;
      CommonTabLayout tlOrderManage = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderManage == null) {
        break missingId;
      }

      id = R.id.vp_order_page;
      ViewPager vpOrderPage = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderPage == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, matching getRoot's return type; a root of
      // another type that passed every lookup fails here with ClassCastException.
      return new ActivityOrderManageBinding((LinearLayout) rootView, ivMallClose, ivMallOrderSearch,
          llMallHomeHead, tlOrderManage, vpOrderPage);
    }
    // Converts the failing id to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
