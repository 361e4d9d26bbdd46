/*
 * Binds thirteen views of the store screen, including the tab indicator, the page pager, the city
 * and filter rows and a drawer, from a root view into StoreFragment fields, and nulls the same
 * thirteen on unbind. A lookup stops with an error naming the field when an id is absent or holds
 * a view of a different class.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    // Here the header id only needs to hold a RelativeLayout, while the shop bindings require a
    // StupidHeaderLayout at the same id, so each layout must satisfy the type its own binding asks
    // for.
    target.headRl = Utils.findRequiredViewAsType(source, R.id.shop_header_layout, "field 'headRl'", RelativeLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.shop_header_none, "field 'mTopView'");
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.fragment_shop_list_search_btn, "field 'mSearchBtn'", LinearLayout.class);
    target.storeSelectSv = Utils.findRequiredViewAsType(source, R.id.sv_store_tab_select, "field 'storeSelectSv'", ScrollIndicatorView.class);
    target.storePageVp = Utils.findRequiredViewAsType(source, R.id.vp_store_tab_page, "field 'storePageVp'", ViewPager.class);
    target.citySelectTv = Utils.findRequiredViewAsType(source, R.id.tv_store_head_select, "field 'citySelectTv'", TextView.class);
    target.ivSearchStore = Utils.findRequiredViewAsType(source, R.id.iv_search_store, "field 'ivSearchStore'", ImageView.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    target.llCityLayout = Utils.findRequiredViewAsType(source, R.id.ll_city_layout, "field 'llCityLayout'", LinearLayout.class);
    target.llScreenLayout = Utils.findRequiredViewAsType(source, R.id.ll_screen_layout, "field 'llScreenLayout'", LinearLayout.class);
    // The drawer is looked up from the same root as the other views, so the DrawerLayout must sit
    // inside the fragment's view rather than the activity's.
    target.drawableLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'drawableLayout'", DrawerLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRl = null;
    target.mTopView = null;
    target.mSearchBtn = null;
    target.storeSelectSv = null;
    target.storePageVp = null;
    target.citySelectTv = null;
    target.ivSearchStore = null;
    target.llTabLayout = null;
    target.llCityLayout = null;
    target.llScreenLayout = null;
    target.drawableLayout = null;
    target.mLayout = null;
    target.tvCity = null;
  }
}
