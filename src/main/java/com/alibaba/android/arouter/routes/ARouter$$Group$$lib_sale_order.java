/*
 * Registers the four lib_sale_order activity routes in the caller's map. The activities come from
 * the module's ui package, and each entry's key, class and lowercase path share one name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_sale_order.ui.SaleOrderActivity;
import com.teldatro.lib_sale_order.ui.SaleOrderAuthorityActivity;
import com.teldatro.lib_sale_order.ui.SaleOrderDetailsActivity;
import com.teldatro.lib_sale_order.ui.SaleOrderSettingActivity;

import java.util.Map;

public class ARouter$$Group$$lib_sale_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_sale_order/SaleOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderActivity.class, "/lib_sale_order/saleorderactivity", "lib_sale_order", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_sale_order/SaleOrderAuthorityActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderAuthorityActivity.class, "/lib_sale_order/saleorderauthorityactivity", "lib_sale_order", null, -1, Integer.MIN_VALUE));
    // SaleOrderDetailsActivity, with an s, belongs here. SaleOrderDetailActivity without it is
    // registered under lib_order_manage, so the two keys lead to different classes.
    atlas.put("/lib_sale_order/SaleOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderDetailsActivity.class, "/lib_sale_order/saleorderdetailsactivity", "lib_sale_order", null, -1, Integer.MIN_VALUE));
    // All four keys differ, so none of these puts overwrites another.
    atlas.put("/lib_sale_order/SaleOrderSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SaleOrderSettingActivity.class, "/lib_sale_order/saleordersettingactivity", "lib_sale_order", null, -1, Integer.MIN_VALUE));
  }
}
