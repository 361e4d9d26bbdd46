/*
 * Fills the caller's route map with the one activity of the lib_distribute_order group, so a
 * navigation by that path can find which class to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_distribute_order.activity.DistributeOrderMainActivity;

import java.util.Map;

public class ARouter$$Group$$lib_distribute_order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The mixed-case key is what a map lookup matches, while the third argument holds the same
    // path lowercased.
    atlas.put("/lib_distribute_order/DistributeOrderMainActivity", RouteMeta.build(RouteType.ACTIVITY, DistributeOrderMainActivity.class, "/lib_distribute_order/distributeordermainactivity", "lib_distribute_order", null, -1, Integer.MIN_VALUE));
  }
}
