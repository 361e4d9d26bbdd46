/*
 * Resolves nine views of the home screen by id and assigns them to the activity's fields. These
 * are the paging container, tab bar, notice text, web view, draggable view, ad image and the
 * over-time notice row with its text and close icon. unbind sets all nine fields back to null.
 * Each lookup throws if its id is absent or of another class, so the layout must contain every one
 * of them.
 */
package com.dallalix.teldatro.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.widget.DragView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as the search root, which holds the content only after the
   * activity has set its layout.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller supply another root view, for example a view that holds the same ids.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mContainer'", NoneScrollPager.class);
    target.mTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabGroup'", CommonTabLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'notice'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragview, "field 'dragView'", DragView.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'adIv'", ImageView.class);
    target.llHomeOverTimeNotice = Utils.findRequiredViewAsType(source, R.id.ll_home_over_time_notice, "field 'llHomeOverTimeNotice'", RelativeLayout.class);
    target.tvHomeOverTimeNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_over_time_notice, "field 'tvHomeOverTimeNotice'", TextView.class);
    target.ivCloseOverTime = Utils.findRequiredViewAsType(source, R.id.iv_close_over_time, "field 'ivCloseOverTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a second unbind: the target reference is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views, including the web view, be released once
    // nothing else holds them.
    target.mContainer = null;
    target.mTabGroup = null;
    target.notice = null;
    target.mWeb = null;
    target.dragView = null;
    target.adIv = null;
    target.llHomeOverTimeNotice = null;
    target.tvHomeOverTimeNotice = null;
    target.ivCloseOverTime = null;
  }
}
