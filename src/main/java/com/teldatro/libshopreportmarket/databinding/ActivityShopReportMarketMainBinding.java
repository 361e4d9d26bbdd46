/*
 * Binds a LinearLayout-rooted layout holding a NoneScrollPager and a CommonTabLayout, exposing
 * both as final fields next to the typed root. inflate produces the view tree and hands it to
 * bind, which finds both children before building the holder. bind works just as well on a tree
 * inflated elsewhere.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.libshopreportmarket.R;

public final class ActivityShopReportMarketMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoneScrollPager scrollPagerMain;

  @NonNull
  public final CommonTabLayout tabMain;

  private ActivityShopReportMarketMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollPager scrollPagerMain, @NonNull CommonTabLayout tabMain) {
    this.rootView = rootView;
    this.scrollPagerMain = scrollPagerMain;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopReportMarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopReportMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is the new root, not parent.
    // parent is attached to only by the addView below and must be non-null then.
    View root = inflater.inflate(R.layout.activity_shop_report_market_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopReportMarketMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // scroll_pager_main is checked before tab_main, so if both are missing the exception names
    // scroll_pager_main.
    missingId: {
      id = R.id.scroll_pager_main;
      NoneScrollPager scrollPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollPagerMain == null) {
        break missingId;
      }

      id = R.id.tab_main;
      CommonTabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new ActivityShopReportMarketMainBinding((LinearLayout) rootView, scrollPagerMain,
          tabMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
