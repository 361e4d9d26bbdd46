/*
 * Adds three lib_shop_detective activity routes to the map passed to loadInto, one put per screen,
 * all under group "lib_shop_detective".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldatro.lib_shop_detective.activity.DetectivePushListActivity;
import com.teldatro.lib_shop_detective.activity.DetectiveTaskDetailActivity;
import com.teldatro.lib_shop_detective.activity.DetectiveTaskListActivity;

import java.util.Map;

public class ARouter$$Group$$lib_shop_detective implements IRouteGroup {
  /**
   * loadInto only writes into the caller's map and returns nothing; a null atlas throws
   * NullPointerException at the first put, so no entry is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta.build call passes the same tail of null, -1 and Integer.MIN_VALUE, so the
    // three entries differ only in class, key and lower-cased path.
    atlas.put("/lib_shop_detective/DetectivePushListActivity", RouteMeta.build(RouteType.ACTIVITY, DetectivePushListActivity.class, "/lib_shop_detective/detectivepushlistactivity", "lib_shop_detective", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_shop_detective/DetectiveTaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DetectiveTaskDetailActivity.class, "/lib_shop_detective/detectivetaskdetailactivity", "lib_shop_detective", null, -1, Integer.MIN_VALUE));
    atlas.put("/lib_shop_detective/DetectiveTaskListActivity", RouteMeta.build(RouteType.ACTIVITY, DetectiveTaskListActivity.class, "/lib_shop_detective/detectivetasklistactivity", "lib_shop_detective", null, -1, Integer.MIN_VALUE));
  }
}
