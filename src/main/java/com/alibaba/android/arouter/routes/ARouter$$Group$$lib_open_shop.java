package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_open_shop.activity.OpenShopMainNewActivity;
import com.teldatro.lib_open_shop.activity.OpenShopMessageActivity;
import com.teldatro.lib_open_shop.activity.ShopOpenMonthTargetPlanActivity;
import com.teldatro.lib_open_shop.activity.ShopOpenMoreShopActivity;
import com.teldatro.lib_open_shop.activity.SimpleModeTaskDetailActivity;
import com.teldatro.lib_open_shop.activity.SimpleModeTaskProcessActivity;
import com.teldatro.lib_open_shop.activity.StatisticDataActivity;
import com.teldatro.lib_open_shop.activity.StoreOpenShopDocumentActivity;

import java.util.Map;

/**
 * Route group lib_open_shop, in the form ARouter's compiler writes: the opening-shop screens under
 * the paths the code navigates to (RouterMap.OpenShop: the home modules and the store home open the
 * main screen, statistics, more shops and the store documents; notifications the messages; push
 * messages and pending items the simple-mode task screens). The main screen's path names the
 * screen's former class; OpenShopMainNewActivity is the one the sources hold.
 */
public class ARouter$$Group$$lib_open_shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_open_shop/OpenShopMainActivity", RouteMeta.build(RouteType.ACTIVITY, OpenShopMainNewActivity.class, "/lib_open_shop/openshopmainactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/OpenShopMessageActivity", RouteMeta.build(RouteType.ACTIVITY, OpenShopMessageActivity.class, "/lib_open_shop/openshopmessageactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/ShopOpenMonthTargetPlanActivity", RouteMeta.build(RouteType.ACTIVITY, ShopOpenMonthTargetPlanActivity.class, "/lib_open_shop/shopopenmonthtargetplanactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/ShopOpenMoreShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopOpenMoreShopActivity.class, "/lib_open_shop/shopopenmoreshopactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/SimpleModeTaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleModeTaskDetailActivity.class, "/lib_open_shop/simplemodetaskdetailactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/SimpleModeTaskProcessActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleModeTaskProcessActivity.class, "/lib_open_shop/simplemodetaskprocessactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/StatisticDataActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticDataActivity.class, "/lib_open_shop/statisticdataactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_open_shop/StoreOpenShopDocumentActivity", RouteMeta.build(RouteType.ACTIVITY, StoreOpenShopDocumentActivity.class, "/lib_open_shop/storeopenshopdocumentactivity", "lib_open_shop", null, -1, Integer.MIN_VALUE));
  }
}
