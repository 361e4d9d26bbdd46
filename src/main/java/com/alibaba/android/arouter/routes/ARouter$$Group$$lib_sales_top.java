/*
 * Adds the single lib_sales_top screen to the path-keyed route map that ARouter hands to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_sales_top.activity.SalesTopMainActivity;

import java.util.Map;

public class ARouter$$Group$$lib_sales_top implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's capitals while the stored path is lower case, and String
    // keys match case-sensitively.
    atlas.put("/lib_sales_top/SalesTopMainActivity", RouteMeta.build(RouteType.ACTIVITY, SalesTopMainActivity.class, "/lib_sales_top/salestopmainactivity", "lib_sales_top", null, -1, Integer.MIN_VALUE));
  }
}
