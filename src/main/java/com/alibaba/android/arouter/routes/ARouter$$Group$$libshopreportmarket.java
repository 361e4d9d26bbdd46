/*
 * Puts one ACTIVITY route, /libshopreportmarket/ShopReportMarketMainActivity, into the caller's
 * ARouter map under group "libshopreportmarket", with no parameter types, priority -1 and extra
 * Integer.MIN_VALUE. Any existing entry for that key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.libshopreportmarket.activity.ShopReportMarketMainActivity;

import java.util.Map;

public class ARouter$$Group$$libshopreportmarket implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/libshopreportmarket/ShopReportMarketMainActivity", RouteMeta.build(RouteType.ACTIVITY, ShopReportMarketMainActivity.class, "/libshopreportmarket/shopreportmarketmainactivity", "libshopreportmarket", null, -1, Integer.MIN_VALUE));
  }
}
