/*
 * Registers the two activity routes of the lib_order_manage group by filling the map handed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_order_manage.activity.SaleOrderDetailActivity;
import com.teldatro.lib_order_manage.activity.SaleOrderManageActivity;

import java.util.Map;

public class ARouter$$Group$$lib_order_manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // SaleOrderDetailActivity lives in this group, while a similarly named
    // SaleOrderDetailsActivity is in lib_sale_order, so the path decides which one starts.
    atlas.put("/lib_order_manage/SaleOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderDetailActivity.class, "/lib_order_manage/saleorderdetailactivity", "lib_order_manage", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_order_manage/SaleOrderManageActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderManageActivity.class, "/lib_order_manage/saleordermanageactivity", "lib_order_manage", null, -1, Integer.MIN_VALUE));
  }
}
