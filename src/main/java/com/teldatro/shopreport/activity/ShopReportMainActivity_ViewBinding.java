/*
 * Binds a ShopReportMainActivity to a CommonTabLayout from com.flyco.tablayout and the module's
 * NoneScrollPager, read from the window or a given tree. unbind nulls both fields and the target,
 * so it can run only once.
 */
package com.teldatro.shopreport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.shopreport.R;

public class ShopReportMainActivity_ViewBinding implements Unbinder {
  private ShopReportMainActivity target;

  @UiThread
  public ShopReportMainActivity_ViewBinding(ShopReportMainActivity target) {
    // This relies on the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReportMainActivity_ViewBinding(ShopReportMainActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_shop_report_tab, "field 'commonTabLayout'", CommonTabLayout.class);
    // The field type is NoneScrollPager, so any other view class at this id fails the type check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_shop_report, "field 'viewPager'", NoneScrollPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReportMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.viewPager = null;
  }
}
