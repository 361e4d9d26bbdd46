/*
 * Binds an activity's tab layout and non-scrolling pager from its layout into its fields, and
 * unbind clears both. The one-argument form searches the window's decor view, so the content view
 * must be set first.
 */
package com.teldatro.libshopreportmarket.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.libshopreportmarket.R;

public class ShopReportMarketMainActivity_ViewBinding implements Unbinder {
  private ShopReportMarketMainActivity target;

  public ShopReportMarketMainActivity_ViewBinding(ShopReportMarketMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopReportMarketMainActivity_ViewBinding(ShopReportMarketMainActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabLayout'", CommonTabLayout.class);
    target.scrollPager = Utils.findRequiredViewAsType(source, R.id.scroll_pager_main, "field 'scrollPager'", NoneScrollPager.class);
  }

  @Override
  public void unbind() {
    ShopReportMarketMainActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.scrollPager = null;
  }
}
