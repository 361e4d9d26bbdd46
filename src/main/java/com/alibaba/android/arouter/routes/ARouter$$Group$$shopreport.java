/*
 * Registers two ACTIVITY routes for group "shopreport" in the caller's ARouter map:
 * /shopreport/ShopPaperWebActivity and /shopreport/ShopReportMainActivity. Both carry no parameter
 * types, priority -1 and extra Integer.MIN_VALUE, and a repeated call simply overwrites them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.shopreport.activity.ShopPaperWebActivity;
import com.teldatro.shopreport.activity.ShopReportMainActivity;

import java.util.Map;

public class ARouter$$Group$$shopreport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shopreport/ShopPaperWebActivity", RouteMeta.build(RouteType.ACTIVITY, ShopPaperWebActivity.class, "/shopreport/shoppaperwebactivity", "shopreport", null, -1, Integer.MIN_VALUE));
    atlas.put("/shopreport/ShopReportMainActivity", RouteMeta.build(RouteType.ACTIVITY, ShopReportMainActivity.class, "/shopreport/shopreportmainactivity", "shopreport", null, -1, Integer.MIN_VALUE));
  }
}
